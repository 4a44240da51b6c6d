/* Running extremes. */
#include "core/trace.h"
#include "core/util.h"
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
