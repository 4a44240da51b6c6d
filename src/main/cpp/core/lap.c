/* Lap timer. The gate is a line through the start point across the given heading, width metres
 * wide; a lap ends when a fix crosses it going the gate's way. The first crossing ends the out lap. */
#include "core/lap.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define R_EARTH 6371000.0
#define MIN_LAP 10.0
#define WEEK 604800.0

typedef struct { double lat, lon, speed, t, dist; } Fix;
typedef struct { Fix *p; int n, cap; double start, seconds; } Lap;
typedef struct {
    int gate;
    double glat, glon, hx, hy, width;
    double lastAlong, lastAcross, lastT, clockOffset;
    int started;
    Lap *laps; int nLaps;   /* completed */
    Lap cur;
} Timer;

static Handles timers;

int lap_open(void) {
    Timer *m = calloc(1, sizeof *m);
    m->lastAlong = NAN;
    int h = handle_put(&timers, m);
    if (!h) free(m);
    return h;
}

static void lap_free(Lap *l) { free(l->p); memset(l, 0, sizeof *l); }

void lap_close(int h) {
    Timer *m = handle_take(&timers, h);
    if (!m) return;
    for (int i = 0; i < m->nLaps; i++) lap_free(m->laps + i);
    free(m->laps);
    lap_free(&m->cur);
    free(m);
}

/* Metres east and north of the gate. */
static void local(Timer *m, double lat, double lon, double *x, double *y) {
    *x = (lon - m->glon) * M_PI / 180 * R_EARTH * cos(m->glat * M_PI / 180);
    *y = (lat - m->glat) * M_PI / 180 * R_EARTH;
}

void lap_set_gate(int h, double lat, double lon, double heading, double width) {
    Timer *m = handle_get(&timers, h);
    if (!m) return;
    double hd = isnan(heading) ? 0 : heading * M_PI / 180;
    m->gate = 1;
    m->glat = lat; m->glon = lon; m->width = width;
    m->hx = sin(hd); m->hy = cos(hd);
    m->lastAlong = NAN;
    m->started = 0;
    for (int i = 0; i < m->nLaps; i++) lap_free(m->laps + i);
    m->nLaps = 0;
    lap_free(&m->cur);
}

int lap_has_gate(int h) { Timer *m = handle_get(&timers, h); return m && m->gate; }

static void add(Lap *l, Fix f) {
    if (l->n == l->cap) { l->cap = l->cap ? l->cap * 2 : 256; l->p = realloc(l->p, l->cap * sizeof(Fix)); }
    if (l->n) {
        Fix *a = l->p + l->n - 1;
        double dy = (f.lat - a->lat) * M_PI / 180 * R_EARTH, dx = (f.lon - a->lon) * M_PI / 180 * R_EARTH * cos(f.lat * M_PI / 180);
        f.dist = a->dist + hypot(dx, dy);
    }
    l->p[l->n++] = f;
}

int lap_ingest(int h, double lat, double lon, double speed, double t) {
    Timer *m = handle_get(&timers, h);
    if (!m || !m->gate) return 0;
    m->clockOffset = wall_seconds() - t;
    double x, y;
    local(m, lat, lon, &x, &y);
    double along = x * m->hx + y * m->hy, across = -x * m->hy + y * m->hx;
    int done = 0;
    if (!isnan(m->lastAlong) && m->lastAlong < 0 && along >= 0) {
        double k = m->lastAlong / (m->lastAlong - along), tc = m->lastT + (t - m->lastT) * k;
        double ac = m->lastAcross + (across - m->lastAcross) * k;
        if (fabs(ac) <= m->width / 2 && (!m->started || tc - m->cur.start >= MIN_LAP)) {
            if (m->started) {
                m->cur.seconds = tc - m->cur.start;
                m->laps = realloc(m->laps, (m->nLaps + 1) * sizeof(Lap));
                m->laps[m->nLaps++] = m->cur;
                memset(&m->cur, 0, sizeof m->cur);
                done = 1;
            }
            m->started = 1;
            m->cur.start = tc;
        }
    }
    if (m->started) add(&m->cur, (Fix){lat, lon, speed, t, 0});
    m->lastAlong = along; m->lastAcross = across; m->lastT = t;
    return done;
}

int lap_count(int h) { Timer *m = handle_get(&timers, h); return m ? m->nLaps : 0; }

int lap_best(int h) {
    Timer *m = handle_get(&timers, h);
    int b = -1;
    for (int i = 0; m && i < m->nLaps; i++) if (b < 0 || m->laps[i].seconds < m->laps[b].seconds) b = i;
    return b;
}

double lap_delta(int h) {
    Timer *m = handle_get(&timers, h);
    int b = lap_best(h);
    if (!m || b < 0 || !m->cur.n) return NAN;
    Fix *now = m->cur.p + m->cur.n - 1;
    Lap *best = m->laps + b;
    for (int i = 1; i < best->n; i++)
        if (best->p[i].dist >= now->dist) {
            Fix *a = best->p + i - 1, *c = best->p + i;
            double k = c->dist > a->dist ? (now->dist - a->dist) / (c->dist - a->dist) : 0;
            return (now->t - m->cur.start) - (a->t + (c->t - a->t) * k - best->start);
        }
    return NAN;
}

double lap_elapsed(int h, double now) {
    Timer *m = handle_get(&timers, h);
    return m && m->started ? now - m->clockOffset - m->cur.start : NAN;
}

double lap_value(int h, int lap, int slot) {
    Timer *m = handle_get(&timers, h);
    if (!m || lap < 0 || lap >= m->nLaps) return NAN;
    return slot == 0 ? lap + 1 : slot == 1 ? m->laps[lap].seconds : NAN;
}

static Lap *pick(Timer *m, int lap) {
    if (!m) return NULL;
    if (lap < 0) return m->nLaps ? m->laps + m->nLaps - 1 : m->cur.n ? &m->cur : NULL;
    return lap < m->nLaps ? m->laps + lap : NULL;
}

#define MAXPTS 400

/* Points fitted into a w x h box (y down) whose scale comes from the frame points. */
static char *fit_in(const double *lat, const double *lon, int n, const double *flat, const double *flon, int fn, double w, double h) {
    if (n < 2 || fn < 1) return NULL;
    double x0 = INFINITY, x1 = -INFINITY, y0 = INFINITY, y1 = -INFINITY, c = cos(flat[0] * M_PI / 180);
    for (int i = 0; i < fn; i++) {
        double x = flon[i] * c, y = flat[i];
        x0 = fmin(x0, x); x1 = fmax(x1, x); y0 = fmin(y0, y); y1 = fmax(y1, y);
    }
    double span = fmax(fmax(x1 - x0, y1 - y0), 1e-9), pad = 0.06;
    double s = fmin(w / span, h / span) * (1 - 2 * pad), ox = (w - (x1 - x0) * s) / 2, oy = (h - (y1 - y0) * s) / 2;
    Buf b = {0};
    int step = n > MAXPTS ? (n + MAXPTS - 1) / MAXPTS : 1;
    for (int i = 0; i < n; i += step)
        buf_printf(&b, "%s%.1f,%.1f", i ? " " : "", ox + (lon[i] * c - x0) * s, h - oy - (lat[i] - y0) * s);
    return buf_take(&b);
}

char *fit_path(const double *lat, const double *lon, int n, double w, double h) { return fit_in(lat, lon, n, lat, lon, n, w, h); }

/* Every lap is drawn in the frame of the whole session, so laps lie over one another. */
char *lap_path(int h, int lap, double w, double hgt) {
    Timer *m = handle_get(&timers, h);
    Lap *l = pick(m, lap);
    if (!l || l->n < 2) return NULL;
    int all = m->cur.n;
    for (int i = 0; i < m->nLaps; i++) all += m->laps[i].n;
    double *la = malloc(all * sizeof(double)), *lo = malloc(all * sizeof(double));
    int k = 0, first = 0;
    for (int i = 0; i <= m->nLaps; i++) {
        Lap *x = i < m->nLaps ? m->laps + i : &m->cur;
        if (x == l) first = k;
        for (int j = 0; j < x->n; j++, k++) { la[k] = x->p[j].lat; lo[k] = x->p[j].lon; }
    }
    char *s = fit_in(la + first, lo + first, l->n, la, lo, all, w, hgt);
    free(la); free(lo);
    return s;
}

char *lap_speeds(int h, int lap) {
    Lap *l = pick(handle_get(&timers, h), lap);
    if (!l || l->n < 2) return NULL;
    Buf b = {0};
    int step = l->n > MAXPTS ? (l->n + MAXPTS - 1) / MAXPTS : 1;
    for (int i = 0; i < l->n; i += step) buf_printf(&b, "%s%.1f", i ? " " : "", l->p[i].speed);
    return buf_take(&b);
}

double lap_seconds(double now, double previous) {
    /* The time of week starts again at zero each week; keep it running on past the rollover. */
    if (!isnan(previous) && now < previous - WEEK / 2) return now + WEEK;
    return now;
}
