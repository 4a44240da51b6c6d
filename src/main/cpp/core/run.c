/* Run timer: a run arms at a standstill and starts when the car moves off after a stop, so arming
 * while moving cannot time a 0-60 that never happened. Times are interpolated at each crossing. */
#include "core/run.h"
#include "core/util.h"
#include <ctype.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define STILL 0.5      /* mph below which the car is stationary */
#define FT_PER_S 1.4666667 /* per mph */
#define GAP 1.5        /* seconds without a reading that interrupt a run */

typedef struct {
    int state, stopped;
    double stopT, lastT, lastV, startT, dist;
    double v[RV_SLOTS];
    char reason[96];
} Run;

static Handles runs;

static void clear(Run *r) {
    memset(r, 0, sizeof *r);
    for (int i = 0; i < RV_SLOTS; i++) r->v[i] = NAN;
    r->lastT = NAN;
}

int run_open(void) {
    Run *r = malloc(sizeof *r);
    clear(r);
    int h = handle_put(&runs, r);
    if (!h) free(r);
    return h;
}

void run_close(int h) { free(handle_take(&runs, h)); }

void run_reset(int h) { Run *r = handle_get(&runs, h); if (r) clear(r); }

void run_arm(int h, double t) {
    Run *r = handle_get(&runs, h);
    if (!r) return;
    clear(r);
    r->state = RUN_ARMED;
    r->stopT = t;
}

static void interrupt(Run *r, const char *why) {
    r->state = RUN_INTERRUPTED;
    snprintf(r->reason, sizeof r->reason, "%s", why);
}

/* Time at which the speed or distance passed mark, between the last sample (a at ta) and this (b at tb). */
static double cross(double a, double b, double ta, double tb, double mark) {
    return b == a ? tb : ta + (tb - ta) * (mark - a) / (b - a);
}

void run_ingest(int h, double mph, double t) {
    Run *r = handle_get(&runs, h);
    if (!r || isnan(mph)) return;
    if (r->state == RUN_ARMED) {
        if (mph < STILL) { r->stopped = 1; r->stopT = t; }
        else if (r->stopped) { r->state = RUN_RUNNING; r->startT = r->stopT; r->lastT = r->stopT; r->lastV = 0; r->dist = 0; }
    }
    if (r->state != RUN_RUNNING) { r->lastT = t; r->lastV = mph; return; }
    double dt = t - r->lastT;
    if (dt > GAP) { interrupt(r, "Speed readings stopped during the run."); return; }
    if (dt <= 0) return;
    double d0 = r->dist;
    r->dist += (r->lastV + mph) / 2 * FT_PER_S * dt;
    if (isnan(r->v[RV_SIXTY]) && r->lastV < 60 && mph >= 60) r->v[RV_SIXTY] = cross(r->lastV, mph, r->lastT, t, 60) - r->startT;
    if (isnan(r->v[RV_EIGHTH]) && r->dist >= 660) {
        r->v[RV_EIGHTH] = cross(d0, r->dist, r->lastT, t, 660) - r->startT;
        r->v[RV_EIGHTH_TRAP] = mph;
    }
    if (r->dist >= 1320) {
        r->v[RV_QUARTER] = cross(d0, r->dist, r->lastT, t, 1320) - r->startT;
        r->v[RV_QUARTER_TRAP] = mph;
        r->state = RUN_FINISHED;
    } else if (mph < STILL) interrupt(r, "The car stopped before the quarter mile.");
    r->lastT = t;
    r->lastV = mph;
    r->v[RV_ELAPSED] = t - r->startT;
    r->v[RV_DISTANCE] = r->dist;
    r->v[RV_SPEED] = mph;
}

void run_check(int h, double now, int car, int phone, int meter) {
    Run *r = handle_get(&runs, h);
    if (!r || r->state != RUN_RUNNING) return;
    if (!car && !phone && !meter) interrupt(r, "Every speed source was lost during the run.");
    else if (now - r->lastT > GAP) interrupt(r, "Speed readings stopped during the run.");
}

int run_state(int h) { Run *r = handle_get(&runs, h); return r ? r->state : RUN_IDLE; }

char *run_reason(int h) {
    Run *r = handle_get(&runs, h);
    return r && r->state == RUN_INTERRUPTED && r->reason[0] ? strdup(r->reason) : NULL;
}

double run_value(int h, int slot) {
    Run *r = handle_get(&runs, h);
    return r && slot >= 0 && slot < RV_SLOTS ? r->v[slot] : NAN;
}

/* --- import --- */

static int has(const char *s, const char *word) {
    for (; *s; s++) {
        int i = 0;
        while (word[i] && tolower((unsigned char)s[i]) == word[i]) i++;
        if (!word[i]) return 1;
    }
    return 0;
}

static char pick_sep(const char *line) {
    if (strchr(line, ',')) return ',';
    if (strchr(line, '\t')) return '\t';
    if (strchr(line, ';')) return ';';
    return ' ';
}

/* Fields separated by sep; a space separator folds runs of spaces. */
static int fields(char *line, char sep, char **f, int max) {
    if (sep != ' ') return split_fields(line, sep, f, max);
    int n = 0;
    for (char *tok = strtok(line, " "); tok && n < max; tok = strtok(NULL, " ")) f[n++] = tok;
    return n;
}

static double clock_seconds(const char *s, int hhmmss) {
    int h, m;
    double sec;
    if (sscanf(s, "%d:%d:%lf", &h, &m, &sec) == 3) return h * 3600 + m * 60 + sec;
    double v = atof(s);
    if (hhmmss) { h = (int)(v / 10000); m = (int)(fmod(v, 10000) / 100); return h * 3600 + m * 60 + fmod(v, 100); }
    return v;
}

static char *say(const char *s) { return strdup(s); }

int run_import(const char *text, char **msg) {
    *msg = NULL;
    char *copy = strdup(text ? text : ""), *save = NULL;
    int tcol = -1, vcol = -1, vbox = 0, inData = 0, wantHeader = 0, n = 0, h = -1;
    double vScale = 1, tScale = 1, t0 = NAN, prevT = NAN;
    char sep = ',';
    Run *r = NULL;
    for (char *line = strtok_r(copy, "\r\n", &save); line; line = strtok_r(NULL, "\r\n", &save)) {
        while (*line == ' ') line++;
        if (!*line) continue;
        if (line[0] == '[') {
            vbox = 1;
            wantHeader = has(line, "[column names]");
            inData = has(line, "[data]");
            continue;
        }
        char *f[64];
        if (tcol < 0 || vcol < 0) {
            if (vbox && !wantHeader) continue;
            sep = vbox ? ' ' : pick_sep(line);
            int k = fields(line, sep, f, 64);
            for (int i = 0; i < k; i++) {
                if (tcol < 0 && has(f[i], "time")) { tcol = i; tScale = has(f[i], "(ms)") || has(f[i], "_ms") ? 0.001 : 1; }
                if (vcol < 0 && (has(f[i], "speed") || has(f[i], "velocity"))) {
                    vcol = i;
                    vScale = has(f[i], "km") || (vbox && !has(f[i], "mph")) ? 0.621371 : has(f[i], "m/s") ? 2.236936 : 1;
                }
            }
            wantHeader = 0;
            continue;
        }
        if (vbox && !inData) continue;
        int k = fields(line, sep, f, 64);
        if (k <= tcol || k <= vcol || !(isdigit((unsigned char)f[vcol][0]) || f[vcol][0] == '.')) continue;
        double t = clock_seconds(f[tcol], vbox) * tScale, v = atof(f[vcol]) * vScale;
        if (!isnan(prevT) && t + 43200 < prevT) t += 86400; /* past midnight */
        prevT = t;
        if (isnan(t0)) t0 = t;
        if (!r) {
            h = run_open();
            r = handle_get(&runs, h);
            if (!r) break;
            run_arm(h, t - t0);
        }
        run_ingest(h, v, t - t0);
        n++;
        if (r->state == RUN_FINISHED) break;
    }
    free(copy);
    if (tcol < 0 || vcol < 0) { *msg = say("No time and speed columns in that file."); return -1; }
    if (!r || n < 2) { if (r) run_close(h); *msg = say("That file holds no speed samples."); return -1; }
    if (r->state == RUN_ARMED || isnan(r->v[RV_ELAPSED])) { run_close(h); *msg = say("The file has no launch from a standstill, so there is no run to time."); return -1; }
    if (r->state == RUN_RUNNING) r->state = RUN_FINISHED; /* the file ended before the quarter mile */
    Buf b = {0};
    buf_printf(&b, "%d samples read\n", n);
    if (!isnan(r->v[RV_SIXTY])) buf_printf(&b, "0\xe2\x80\x93" "60 mph: %.2f s\n", r->v[RV_SIXTY]);
    if (!isnan(r->v[RV_EIGHTH])) buf_printf(&b, "\xe2\x85\x9b mile: %.2f s at %.1f mph\n", r->v[RV_EIGHTH], r->v[RV_EIGHTH_TRAP]);
    if (!isnan(r->v[RV_QUARTER])) buf_printf(&b, "\xc2\xbc mile: %.2f s at %.1f mph\n", r->v[RV_QUARTER], r->v[RV_QUARTER_TRAP]);
    if (r->state == RUN_INTERRUPTED) buf_printf(&b, "%s\n", r->reason);
    *msg = buf_take(&b);
    return h;
}
