/* Simulated car: it idles, pulls away through the gears, cruises and brakes again, with a little
 * noise, while the engine warms up and fuel goes down. */
#include "core/sim.h"
#include "core/util.h"
#include <math.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    double t, phaseT, speed, rpm, throttle, coolant, oil, fuel, km, target, noise;
    int phase;
    unsigned seed;
} Sim;
enum { IDLE, PULL, CRUISE, BRAKE };
static Handles sims;
static const double GEAR[] = {3.6, 2.1, 1.4, 1.0, 0.8, 0.65}; /* times final drive: rpm per km/h */
#define PER_KMH 36.0

static double rnd(Sim *s) { s->seed = s->seed * 1103515245u + 12345u; return (s->seed >> 8 & 0xFFFF) / 65535.0; }

int sim_open(void) {
    Sim *s = calloc(1, sizeof *s);
    s->coolant = s->oil = 20;
    s->fuel = 62;
    s->rpm = 800;
    s->seed = 7;
    int h = handle_put(&sims, s);
    if (!h) free(s);
    return h;
}

void sim_close(int h) { free(handle_take(&sims, h)); }
double sim_interval(void) { return 0.2; }

static int gear(double kmh) {
    static const double UP[] = {18, 35, 55, 75, 95};
    int g = 0;
    while (g < 5 && kmh > UP[g]) g++;
    return g;
}

void sim_step(int h, double dt) {
    Sim *s = handle_get(&sims, h);
    if (!s || !(dt > 0)) return;
    s->t += dt;
    s->phaseT += dt;
    double accel = 0; /* km/h per second */
    switch (s->phase) {
    case IDLE:
        s->throttle = 0;
        if (s->phaseT > 4) { s->phase = PULL; s->phaseT = 0; s->target = 60 + 70 * rnd(s); }
        break;
    case PULL:
        s->throttle = 45 + 40 * (s->target > 100);
        accel = s->throttle / 6;
        if (s->speed >= s->target) { s->phase = CRUISE; s->phaseT = 0; }
        break;
    case CRUISE:
        s->throttle = 12 + s->speed / 10;
        if (s->phaseT > 10 + 10 * rnd(s)) { s->phase = BRAKE; s->phaseT = 0; }
        break;
    case BRAKE:
        s->throttle = 0;
        accel = -12;
        if (s->speed <= 0) { s->phase = IDLE; s->phaseT = 0; }
        break;
    }
    s->noise = rnd(s) - 0.5;
    s->speed = fmax(s->speed + accel * dt, 0);
    double target = s->speed < 3 ? 800 : s->speed * PER_KMH * GEAR[gear(s->speed)];
    s->rpm += (fmax(target, 800) - s->rpm) * fmin(dt * 4, 1);
    s->km += s->speed * dt / 3600;
    s->coolant += (90 - s->coolant) * fmin(dt / 120, 1);
    s->oil += (100 - s->oil) * fmin(dt / 300, 1);
    s->fuel = fmax(s->fuel - dt * (0.0005 + s->throttle * 0.00002), 0);
}

double sim_value(int h, const char *c) {
    Sim *s = handle_get(&sims, h);
    if (!s || !c) return NAN;
    double load = fmin(20 + s->throttle * 0.9 + s->noise * 2, 100), map = 30 + load * 0.7, lambda = s->throttle > 80 ? 0.85 : 1.0;
    double maf = s->rpm / 120 * 2.0 * 1.2 * load / 100;
    if (!strcmp(c, "Engine speed")) return round(s->rpm * 4) / 4;
    if (!strcmp(c, "Vehicle speed")) return round(s->speed);
    if (!strcmp(c, "Coolant temperature")) return round(s->coolant);
    if (!strcmp(c, "Intake air temperature")) return round(24 + s->noise);
    if (!strcmp(c, "Engine load")) return load;
    if (!strcmp(c, "Throttle position") || !strcmp(c, "Accelerator pedal")) return fmax(s->throttle + s->noise, 0);
    if (!strcmp(c, "Intake manifold pressure")) return round(map);
    if (!strcmp(c, "MAF")) return maf;
    if (!strcmp(c, "Timing advance")) return 8 + s->rpm / 400 - load / 12;
    if (!strcmp(c, "Short term fuel trim")) return s->noise * 6;
    if (!strcmp(c, "Long term fuel trim")) return 2.3;
    if (!strcmp(c, "Fuel Level")) return s->fuel;
    if (!strcmp(c, "Barometric pressure")) return 101;
    if (!strcmp(c, "Ambient air temperature")) return 21;
    if (!strcmp(c, "Control module voltage") || !strcmp(c, "Battery voltage")) return 14.1 + s->noise * 0.1;
    if (!strcmp(c, "Oil temperature")) return round(s->oil);
    if (!strcmp(c, "Fuel rail pressure")) return 4000 + load * 40;
    if (!strcmp(c, "Commanded lambda")) return lambda;
    if (!strcmp(c, "Run time")) return floor(s->t);
    if (!strcmp(c, "Distance since clear")) return floor(s->km);
    if (!strcmp(c, "Catalyst temperature")) return 350 + load * 4;
    if (!strcmp(c, "Fuel pressure")) return 300;
    if (!strcmp(c, "IAM")) return 1.0;
    if (!strcmp(c, "AF correction")) return s->noise * 4;
    if (!strcmp(c, "Boost")) return (map - 101) / 6.895;
    if (!strcmp(c, "Air-fuel ratio")) return 14.7 * lambda;
    if (!strcmp(c, "Fuel economy")) return maf > 0 ? s->speed * 0.621371 / (maf / 14.7 / lambda * 3600 / 454 / 6.17) : NAN;
    return NAN;
}
