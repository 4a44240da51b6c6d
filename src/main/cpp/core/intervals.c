/* Speed intervals: each starts when the speed rises through its lower mark (for 0, when the car
 * leaves a standstill) and ends at the upper mark; falling back below the lower mark abandons it.
 * Crossing times are interpolated between readings. */
#include "core/intervals.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const struct { int from, to; const char *what; } LIST[] = {
    {0, 30, "Off the line"}, {0, 60, "From a standstill"}, {0, 100, "From a standstill"},
    {30, 70, "Merging"}, {50, 70, "Passing"}, {60, 100, "Highway pull"}, {100, 150, "Top end"},
};
#define N (int)(sizeof LIST / sizeof LIST[0])
#define RECENT 20
#define TOO_LONG 60.0

typedef struct { int speeds; double seconds, at; } Result;
typedef struct {
    double start[N], best[N], lastV, lastT, stillT;
    Result recent[RECENT];
    int nRecent;
} Intervals;

static Handles table;

static void forget(Intervals *s, int all) {
    for (int i = 0; i < N; i++) { s->start[i] = NAN; if (all) s->best[i] = NAN; }
    s->nRecent = 0;
}

int intervals_open(void) {
    Intervals *s = calloc(1, sizeof *s);
    forget(s, 1);
    s->lastT = s->lastV = s->stillT = NAN;
    int h = handle_put(&table, s);
    if (!h) free(s);
    return h;
}

void intervals_close(int h) { free(handle_take(&table, h)); }
int intervals_count(void) { return N; }

char *interval_name(int i) {
    if (i < 0 || i >= N) return NULL;
    char s[64];
    snprintf(s, sizeof s, "%d\xe2\x80\x93%d\t%s", LIST[i].from, LIST[i].to, LIST[i].what);
    return strdup(s);
}

static double at(double a, double b, double ta, double tb, double mark) {
    return b == a ? tb : ta + (tb - ta) * (mark - a) / (b - a);
}

void intervals_ingest(int h, double v, double t) {
    Intervals *s = handle_get(&table, h);
    if (!s || isnan(v)) return;
    if (v < 0.5) s->stillT = t;
    if (!isnan(s->lastT) && t >= s->lastT) {
        double a = s->lastV;
        for (int i = 0; i < N; i++) {
            double lo = LIST[i].from, hi = LIST[i].to;
            if (lo == 0) { if (v >= 0.5 && a < 0.5) s->start[i] = s->stillT; }
            else if (a < lo && v >= lo) s->start[i] = at(a, v, s->lastT, t, lo);
            if (v < (lo == 0 ? 0.5 : lo)) s->start[i] = NAN;
            if (!isnan(s->start[i]) && a < hi && v >= hi) {
                double sec = at(a, v, s->lastT, t, hi) - s->start[i];
                s->start[i] = NAN;
                if (sec <= 0 || sec > TOO_LONG) continue;
                if (isnan(s->best[i]) || sec < s->best[i]) s->best[i] = sec;
                memmove(s->recent + 1, s->recent, sizeof(Result) * (RECENT - 1));
                s->recent[0] = (Result){i, sec, t};
                if (s->nRecent < RECENT) s->nRecent++;
            }
        }
    }
    s->lastV = v;
    s->lastT = t;
}

char *intervals_recent(int h) {
    Intervals *s = handle_get(&table, h);
    if (!s || !s->nRecent) return NULL;
    Buf b = {0};
    for (int i = 0; i < s->nRecent; i++) {
        Result *r = s->recent + i;
        buf_printf(&b, "%s%d\xe2\x80\x93%d\t%.2f\t%.3f", i ? "\n" : "", LIST[r->speeds].from, LIST[r->speeds].to, r->seconds, r->at);
    }
    return buf_take(&b);
}

void intervals_action(int h, int action) {
    Intervals *s = handle_get(&table, h);
    if (s) forget(s, action == 1);
}

double interval_best(int h, int i) {
    Intervals *s = handle_get(&table, h);
    return s && i >= 0 && i < N ? s->best[i] : NAN;
}
