/* Trip computer. Fuel flow comes from mass airflow: grams of air over the stoichiometric ratio of
 * the fuel give grams of fuel, over the fuel's density gallons. */
#include "core/trip.h"
#include "core/core.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

typedef struct { double miles, gallons, fillMiles, fillGallons, lastT, mpgNow; } Trip;
static Handles trips;

static const char *KEY[] = {"trip.e85", "trip.tank"};

int trip_open(void) {
    Trip *p = calloc(1, sizeof *p);
    p->lastT = p->mpgNow = NAN;
    int h = handle_put(&trips, p);
    if (!h) free(p);
    return h;
}

void trip_close(int h) { free(handle_take(&trips, h)); }

void trip_reset(int h) {
    Trip *p = handle_get(&trips, h);
    if (p) { p->miles = p->gallons = 0; p->lastT = p->mpgNow = NAN; }
}

static double setting(int reg, double fallback) {
    char *v = core_pref(KEY[reg]);
    double r = v && *v ? atof(v) : fallback;
    free(v);
    return r;
}

void trip_set(int h, int reg, double value) {
    (void)h;
    if (reg < 0 || reg > 1) return;
    char s[32];
    snprintf(s, sizeof s, "%g", value);
    core_set_pref(KEY[reg], isnan(value) ? NULL : s);
}

void trip_ingest(int h, double mph, double maf, double t) {
    Trip *p = handle_get(&trips, h);
    if (!p || isnan(mph)) return;
    double dt = isnan(p->lastT) ? 0 : t - p->lastT;
    p->lastT = t;
    if (dt <= 0 || dt > 10) return; /* a gap is not driven */
    int e85 = setting(0, 0) >= 0.5;
    double gph = isnan(maf) ? NAN : maf / (e85 ? 9.8 : 14.7) * 3600 / 454.0 / (e85 ? 6.58 : 6.17);
    double miles = mph * dt / 3600, gallons = isnan(gph) ? 0 : gph * dt / 3600;
    p->miles += miles; p->fillMiles += miles;
    p->gallons += gallons; p->fillGallons += gallons;
    p->mpgNow = isnan(gph) || gph <= 0 ? NAN : mph / gph;
}

double trip_value(int h, int sel) {
    Trip *p = handle_get(&trips, h);
    if (!p) return NAN;
    switch (sel) {
    case 0: return p->miles;
    case 1: return p->gallons;
    case 2: return p->mpgNow;
    case 3: return p->gallons > 0.01 ? p->miles / p->gallons : NAN;
    }
    return NAN;
}

double trip_setting(int h, int reg, double arg) {
    Trip *p = handle_get(&trips, h);
    if (reg == 0 || reg == 1) return setting(reg, arg);
    double tank = setting(1, NAN), left = tank > 0 && !isnan(arg) ? tank * arg / 100 : NAN;
    if (reg == 2) return left;
    if (reg == 3 && p) {
        double mpg = p->fillGallons > 0.01 ? p->fillMiles / p->fillGallons : p->gallons > 0.01 ? p->miles / p->gallons : NAN;
        return left * mpg;
    }
    return NAN;
}

void trip_use_tank(int h, const char *tank) {
    Trip *p = handle_get(&trips, h);
    if (p) p->fillMiles = p->fillGallons = 0;
    if (tank && !strcasecmp(tank, "e85")) trip_set(h, 0, 1);
    else if (tank && !strcasecmp(tank, "gasoline")) trip_set(h, 0, 0);
}
