/* The track browser over the track list of assets/tracks.csv (read by core_tracks_load). */
#include "core/tracks.h"
#include "core/core.h"
#include "core/lap.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const core_track *list(int *n) {
    const core_track *t = core_tracks(n);
    if (!*n) { core_tracks_load(); t = core_tracks(n); }
    return t;
}

static int by_text(const void *a, const void *b) { return strcmp(*(char *const *)a, *(char *const *)b); }
static int by_name(const void *a, const void *b) { return strcmp((*(const core_track *const *)a)->name, (*(const core_track *const *)b)->name); }

char *track_states(void) {
    int n;
    const core_track *t = list(&n);
    if (!n) return NULL;
    const char **s = malloc(n * sizeof *s);
    for (int i = 0; i < n; i++) s[i] = t[i].state;
    qsort(s, n, sizeof *s, by_text);
    Buf b = {0};
    for (int i = 0; i < n; i++) if (!i || strcmp(s[i], s[i - 1])) buf_printf(&b, "%s%s", b.n ? " " : "", s[i]);
    free(s);
    return buf_take(&b);
}

char *tracks_in_state(const char *state) {
    int n, k = 0;
    const core_track *t = list(&n);
    if (!state) return NULL;
    const core_track **here = malloc((n + 1) * sizeof *here);
    for (int i = 0; i < n; i++) if (!strcmp(t[i].state, state)) here[k++] = t + i;
    qsort(here, k, sizeof *here, by_name);
    Buf b = {0};
    for (int i = 0; i < k; i++)
        buf_printf(&b, "%s\t%.0f\t%d\t%s\n", here[i]->name, here[i]->length_m, here[i]->closed, here[i]->kind);
    free(here);
    return buf_take(&b);
}

char *track_path(const char *name, double w, double h) {
    int n;
    const core_track *t = list(&n);
    for (int i = 0; name && i < n; i++) {
        if (strcmp(t[i].name, name) || !t[i].outline || !*t[i].outline) continue;
        int cap = 16, k = 0;
        double *la = malloc(cap * sizeof(double)), *lo = malloc(cap * sizeof(double));
        for (const char *p = t[i].outline; *p; ) {
            double a, o;
            int used;
            if (sscanf(p, " %lf:%lf%n", &a, &o, &used) != 2) break;
            if (k == cap) { cap *= 2; la = realloc(la, cap * sizeof(double)); lo = realloc(lo, cap * sizeof(double)); }
            la[k] = a; lo[k++] = o;
            p += used;
        }
        char *s = fit_path(la, lo, k, w, h);
        free(la); free(lo);
        return s;
    }
    return NULL;
}

/* The track whose start is nearest, within NEAR metres of (lat, lon); NULL when none is. */
#define NEAR 3000.0
char *track_here(double lat, double lon) {
    int n, best = -1;
    const core_track *t = list(&n);
    double bestD = NEAR;
    for (int i = 0; i < n; i++) {
        double dy = (lat - t[i].lat) * M_PI / 180 * 6371000, dx = (lon - t[i].lon) * M_PI / 180 * 6371000 * cos(lat * M_PI / 180);
        if (hypot(dx, dy) <= bestD) { bestD = hypot(dx, dy); best = i; }
    }
    return best < 0 ? NULL : strdup(t[best].name);
}
