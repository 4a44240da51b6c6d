/* Channel histories (a ring of the last hour at most per channel) and running extremes. */
#include "core/trace.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RINGN 4096
#define MAXCH 64
typedef struct { char name[48]; double t[RINGN], v[RINGN]; int head, n; } Series;
typedef struct { Series *s[MAXCH]; int n; } Trace;
static Handles traces;

int trace_open(void) {
    Trace *x = calloc(1, sizeof *x);
    int h = handle_put(&traces, x);
    if (!h) free(x);
    return h;
}

static Series *series(Trace *x, const char *channel, int make) {
    for (int i = 0; x && channel && i < x->n; i++) if (!strcmp(x->s[i]->name, channel)) return x->s[i];
    if (!make || !x || !channel || x->n == MAXCH) return NULL;
    Series *s = calloc(1, sizeof *s);
    snprintf(s->name, sizeof s->name, "%s", channel);
    return x->s[x->n++] = s;
}

void trace_ingest(int h, const char *channel, double t, double v) {
    Series *s = series(handle_get(&traces, h), channel, 1);
    if (!s || isnan(v)) return;
    s->t[s->head] = t;
    s->v[s->head] = v;
    s->head = (s->head + 1) % RINGN;
    if (s->n < RINGN) s->n++;
}

/* Index range [first, n) of the samples inside the span, oldest first via at(). */
static int first_in(Series *s, double span) {
    if (span <= 0 || !s->n) return 0;
    double end = s->t[(s->head - 1 + RINGN) % RINGN];
    int i = 0;
    while (i < s->n && s->t[(s->head - s->n + i + RINGN) % RINGN] < end - span) i++;
    return i;
}
#define AT(s, i, a) (s)->a[((s)->head - (s)->n + (i) + RINGN) % RINGN]

char *trace_points(int h, const char *channel, int max, double span) {
    Series *s = series(handle_get(&traces, h), channel, 0);
    if (!s || !s->n || max < 1) return NULL;
    int from = first_in(s, span), count = s->n - from;
    double step = count > max ? (double)(count - 1) / (max - 1 > 0 ? max - 1 : 1) : 1;
    Buf b = {0};
    for (double k = 0; k < count - 0.5 && (int)k < count; k += step) {
        int i = from + (int)lround(k);
        buf_printf(&b, "%.3f\t%g\n", AT(s, i, t), AT(s, i, v));
        if (count <= 1 || step <= 0) break;
    }
    return buf_take(&b);
}

char *trace_extent(int h, const char *channel, double span) {
    Series *s = series(handle_get(&traces, h), channel, 0);
    if (!s || !s->n) return NULL;
    double lo = INFINITY, hi = -INFINITY;
    for (int i = first_in(s, span); i < s->n; i++) { lo = fmin(lo, AT(s, i, v)); hi = fmax(hi, AT(s, i, v)); }
    char r[64];
    snprintf(r, sizeof r, "%g\t%g", lo, hi);
    return strdup(r);
}

/* --- extremes --- */

typedef struct { char name[48]; double lo, hi, loAt, hiAt; } Extreme;
typedef struct { Extreme e[MAXCH]; int n; double resetAt; } Extremes;
static Handles extremes;

int extremes_open(void) {
    Extremes *x = calloc(1, sizeof *x);
    x->resetAt = NAN;
    int h = handle_put(&extremes, x);
    if (!h) free(x);
    return h;
}

void extremes_close(int h) { free(handle_take(&extremes, h)); }

int extremes_count(int h) { Extremes *x = handle_get(&extremes, h); return x ? x->n : 0; }

void extremes_reset(int h, double t) {
    Extremes *x = handle_get(&extremes, h);
    if (x) { x->n = 0; x->resetAt = t; }
}

double extremes_reset_at(int h) { Extremes *x = handle_get(&extremes, h); return x ? x->resetAt : NAN; }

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
