/* Dyno. A pull is full throttle (80 % or more) with the revs rising and the car moving; it ends
 * when the throttle lifts or the revs fall. Power at the wheels is (mass x acceleration + road
 * load) x speed, the road load from the EPA coast-down terms of the car (assets/roadload.csv). */
#include "core/dyno.h"
#include "core/core.h"
#include "core/garage.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define MAXS 2048
#define BIN 250.0
#define MPH 2.2369363 /* per m/s */
#define MAXR 16 /* runs kept */
typedef struct { double t, rpm, v; } Sample;
typedef struct {
    Sample s[MAXS];
    int n, collecting, runs, samples;
    double maxRpm, baro, iat, peak[6], run[MAXR][6];
    int kept;
    char reason[128];
    Buf curve;
} Dyno;
static Handles dynos;

int dyno_open(void) {
    Dyno *d = calloc(1, sizeof *d);
    int h = handle_put(&dynos, d);
    if (!h) free(d);
    else dyno_clear(h);
    return h;
}

void dyno_close(int h) {
    Dyno *d = handle_take(&dynos, h);
    if (d) free(buf_take(&d->curve));
    free(d);
}

void dyno_clear(int h) {
    Dyno *d = handle_get(&dynos, h);
    if (!d) return;
    free(buf_take(&d->curve));
    d->n = d->collecting = d->runs = d->samples = d->kept = 0;
    d->reason[0] = 0;
    for (int i = 0; i < 6; i++) d->peak[i] = NAN;
    d->baro = d->iat = NAN;
}

static double reading(const char *r, const char *channel) {
    size_t n = strlen(channel);
    for (const char *p = r; p && *p; p = strchr(p, '\n') ? strchr(p, '\n') + 1 : NULL)
        if (!strncmp(p, channel, n) && p[n] == '\t') return atof(p + n + 1);
    return NAN;
}

/* Road load terms and test weight of the current car, else the fallback row; the year of the row
 * matched (0 for the fallback) and, in match, its "year make model". */
static int road_load(double *lb, double *a, double *b, double *c, char *match, size_t size) {
    char make[32], model[32], line[256];
    int year, found = 0;
    garage_current(make, model, &year, sizeof make);
    *lb = 3500; *a = 30; *b = 0.3; *c = 0.02;
    if (match) *match = 0;
    char *path = core_path("assets/roadload.csv");
    FILE *f = path ? fopen(path, "r") : NULL;
    free(path);
    int best = 1 << 30;
    while (f && fgets(line, sizeof line, f)) {
        char *x[7];
        if (split_fields(line, ',', x, 7) < 7) continue;
        int any = !strcmp(x[0], "*"), gap = any ? 1 << 29 : abs(atoi(x[2]) - year);
        if (!any && (strcasecmp(x[0], make) || strcasecmp(x[1], model))) continue;
        if (gap < best) {
            best = gap; *lb = atof(x[3]); *a = atof(x[4]); *b = atof(x[5]); *c = atof(x[6]);
            found = any ? 0 : atoi(x[2]);
            if (match && found) snprintf(match, size, "%s %s %s", x[2], x[0], x[1]);
        }
    }
    if (f) fclose(f);
    return found;
}

static void refuse(Dyno *d, const char *why) { snprintf(d->reason, sizeof d->reason, "%s", why); }

static void evaluate(Dyno *d) {
    int n = d->n;
    Sample *s = d->s;
    d->n = 0;
    if (n < 8 || s[n - 1].t - s[0].t < 1.5) { refuse(d, "Too short: hold full throttle in one gear for at least two seconds."); return; }
    if (s[n - 1].rpm - s[0].rpm < 1200) { refuse(d, "The revs rose too little; start lower in the gear."); return; }
    double lo = INFINITY, hi = 0;
    for (int i = 0; i < n; i++) { double r = s[i].rpm / fmax(s[i].v, 0.1); lo = fmin(lo, r); hi = fmax(hi, r); }
    if (hi / lo > 1.1) { refuse(d, "The gear changed during the pull; keep one gear."); return; }
    double lb, A, B, C;
    road_load(&lb, &A, &B, &C, NULL, 0);
    double kg = lb * 0.45359 + 80; /* and a driver */
    double sum[64][3] = {{0}};
    for (int i = 2; i < n - 2; i++) {
        double v0 = (s[i - 2].v + s[i - 1].v + s[i].v) / 3, v1 = (s[i].v + s[i + 1].v + s[i + 2].v) / 3;
        double dt = (s[i + 1].t + s[i + 2].t + s[i].t - s[i - 2].t - s[i - 1].t - s[i].t) / 3;
        if (dt <= 0) continue;
        double v = s[i].v, mph = v * MPH, force = kg * (v1 - v0) / dt + (A + B * mph + C * mph * mph) * 4.44822;
        double hp = force * v / 745.7;
        int bin = (int)(s[i].rpm / BIN);
        if (bin >= 0 && bin < 64 && hp > 0) { sum[bin][0] += hp; sum[bin][1] += hp * 5252 / s[i].rpm; sum[bin][2]++; }
    }
    free(buf_take(&d->curve));
    for (int i = 0; i < 6; i++) d->peak[i] = NAN;
    for (int bin = 0; bin < 64; bin++) {
        if (!sum[bin][2]) continue;
        double rpm = (bin + 0.5) * BIN, hp = sum[bin][0] / sum[bin][2], tq = sum[bin][1] / sum[bin][2];
        buf_printf(&d->curve, "%.0f\t%.1f\t%.1f\n", rpm, hp, tq);
        if (isnan(d->peak[0]) || hp > d->peak[0]) { d->peak[0] = hp; d->peak[1] = rpm; }
        if (isnan(d->peak[2]) || tq > d->peak[2]) { d->peak[2] = tq; d->peak[3] = rpm; }
    }
    if (!d->curve.n) { refuse(d, "The car did not speed up enough to measure."); return; }
    /* SAE J1349: 99 kPa of dry air at 25 C. */
    double cf = isnan(d->baro) || isnan(d->iat) ? 1 : 1.176 * (99 / d->baro) * sqrt((d->iat + 273) / 298) - 0.176;
    d->peak[4] = d->peak[0] * cf;
    d->samples = n;
    d->runs++;
    if (d->kept == MAXR) memmove(d->run, d->run + 1, sizeof d->run[0] * --d->kept);
    d->run[d->kept][0] = s[0].t;
    memcpy(d->run[d->kept++] + 1, d->peak, 5 * sizeof(double));
    d->reason[0] = 0;
}

void dyno_frame(int h, const char *r, double meterMph, double t) {
    Dyno *d = handle_get(&dynos, h);
    if (!d || !r) return;
    double rpm = reading(r, "Engine speed"), kmh = reading(r, "Vehicle speed"), thr = reading(r, "Throttle position");
    double v = !isnan(kmh) ? kmh / 3.6 : meterMph / MPH;
    if (isnan(thr)) thr = reading(r, "Accelerator pedal");
    if (!isnan(reading(r, "Barometric pressure"))) d->baro = reading(r, "Barometric pressure");
    if (!isnan(reading(r, "Intake air temperature"))) d->iat = reading(r, "Intake air temperature");
    int full = thr >= 80 && !isnan(rpm) && v > 2;
    if (d->collecting && (!full || rpm < d->maxRpm - 300)) { d->collecting = 0; evaluate(d); }
    if (full && !d->collecting) { d->collecting = 1; d->n = 0; d->maxRpm = 0; }
    if (d->collecting && d->n < MAXS) {
        d->s[d->n++] = (Sample){t, rpm, v};
        d->maxRpm = fmax(d->maxRpm, rpm);
    }
}

char *dyno_reason(int h) { Dyno *d = handle_get(&dynos, h); return d && d->reason[0] ? strdup(d->reason) : NULL; }

double dyno_value(int h, int slot) {
    Dyno *d = handle_get(&dynos, h);
    if (!d) return NAN;
    switch (slot) {
    case 0: return d->runs;
    case 1: return d->collecting;
    case 7: return d->samples;
    }
    return slot >= 2 && slot <= 6 ? d->peak[slot - 2] : NAN;
}

char *dyno_curve(int h) { Dyno *d = handle_get(&dynos, h); return d && d->curve.n ? strdup(d->curve.s) : NULL; }

char *dyno_vehicle(int h) {
    if (!handle_get(&dynos, h)) return NULL;
    char make[32], model[32], match[100];
    int year;
    double lb, a, b, c;
    garage_current(make, model, &year, sizeof make);
    int found = road_load(&lb, &a, &b, &c, match, sizeof match);
    Buf o = {0};
    if (year) buf_printf(&o, "%d", year);
    if (*make) buf_printf(&o, "%s%s", o.n ? " " : "", make);
    if (*model) buf_printf(&o, "%s%s", o.n ? " " : "", model);
    buf_printf(&o, "\t%.0f\t%s\t", lb, found ? match : "");
    if (found && found != year) buf_printf(&o, "The EPA's nearest year for this model is %d.", found);
    buf_printf(&o, "\t%d", found ? 1 : 0);
    return buf_take(&o);
}

char *dyno_runs(int h) {
    Dyno *d = handle_get(&dynos, h);
    if (!d || !d->kept) return NULL;
    Buf o = {0};
    for (int i = 0; i < d->kept; i++) {
        double *r = d->run[i];
        buf_printf(&o, "%.0f\t%.1f\t%.0f\t%.1f\t%.0f\t%.1f\n", r[0], r[1], r[2], r[3], r[4], r[5]);
    }
    return buf_take(&o);
}
