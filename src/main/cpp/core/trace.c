/* Running extremes. */
#include "core/trace.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAXCH 64

typedef struct { char name[48]; double lo, hi, loAt, hiAt; } Extreme;
typedef struct { Extreme e[MAXCH]; int n; } Extremes;
static Handles extremes;

int extremes_open(void) {
    Extremes *x = calloc(1, sizeof *x);
    int h = handle_put(&extremes, x);
    if (!h) free(x);
    return h;
}

void extremes_close(int h) { free(handle_take(&extremes, h)); }

void extremes_reset(int h) {
    Extremes *x = handle_get(&extremes, h);
    if (x) x->n = 0;
}

void extremes_fold(int h, const char *channel, double v, double t) {
    Extremes *x = handle_get(&extremes, h);
    if (!x || !channel || isnan(v)) return;
    Extreme *e = NULL;
    for (int i = 0; i < x->n; i++) if (!strcmp(x->e[i].name, channel)) e = x->e + i;
    if (!e) {
        if (x->n == MAXCH) return;
        e = x->e + x->n++;
        snprintf(e->name, sizeof e->name, "%s", channel);
        e->lo = e->hi = v;
        e->loAt = e->hiAt = t;
        return;
    }
    if (v < e->lo) { e->lo = v; e->loAt = t; }
    if (v > e->hi) { e->hi = v; e->hiAt = t; }
}

char *extremes_span(int h, const char *channel) {
    Extremes *x = handle_get(&extremes, h);
    for (int i = 0; x && channel && i < x->n; i++) {
        Extreme *e = x->e + i;
        if (strcmp(e->name, channel)) continue;
        char r[96];
        snprintf(r, sizeof r, "%g\t%g\t%.3f\t%.3f", e->lo, e->hi, e->loAt, e->hiAt);
        return strdup(r);
    }
    return NULL;
}
