/* Spoken warnings. A channel past its limit is announced once, and again only after it has come back
 * inside the limit by 3 %. Automatic warnings need live engine data: an engine speed of at least
 * 300 rpm read within the last 5 seconds. */
#include "core/warnings.h"
#include "core/board.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAXW 64
typedef struct { char name[48]; int past; } Past;
typedef struct { Past p[MAXW]; int n; double rpm, rpmAt; } Warnings;
static Handles warnings;

int warnings_open(void) {
    Warnings *w = calloc(1, sizeof *w);
    w->rpmAt = NAN;
    int h = handle_put(&warnings, w);
    if (!h) free(w);
    return h;
}

void warnings_close(int h) { free(handle_take(&warnings, h)); }

/* The limit of channel: the user's amber or red mark on the gauge board, else the one in limits; 0 when it has none. */
static int limit_of(const char *limits, const char *channel, double *limit, int *below) {
    if (board_channel_warn(board_current(), channel, limit, below)) return 1;
    char *copy = dup_or_null(limits), *save = NULL, *x[3];
    int found = 0;
    for (char *line = copy ? strtok_r(copy, "\n", &save) : NULL; line && !found; line = strtok_r(NULL, "\n", &save))
        if (split_fields(line, '\t', x, 3) == 3 && !strcmp(x[0], channel)) { *limit = atof(x[1]); *below = atoi(x[2]); found = 1; }
    free(copy);
    return found;
}

static Past *past_of(Warnings *w, const char *channel) {
    for (int i = 0; i < w->n; i++) if (!strcmp(w->p[i].name, channel)) return w->p + i;
    if (w->n == MAXW) return NULL;
    Past *p = w->p + w->n++;
    snprintf(p->name, sizeof p->name, "%s", channel);
    return p;
}

char *warnings_next(int h, const char *values, int muted, const char *limits) {
    Warnings *w = handle_get(&warnings, h);
    if (!w || !values) return NULL;
    char *copy = strdup(values), *save = NULL, *x[2], *say = NULL;
    double now = wall_seconds(), limit;
    int below;
    for (char *line = strtok_r(copy, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
        if (split_fields(line, '\t', x, 2) < 2) continue;
        double v = atof(x[1]);
        if (!strcmp(x[0], "Engine speed")) { w->rpm = v; w->rpmAt = now; }
        Past *p = isnan(v) || !limit_of(limits, x[0], &limit, &below) ? NULL : past_of(w, x[0]);
        if (!p) continue;
        if (p->past) { p->past = below ? v < limit + fabs(limit) * 0.03 : v > limit - fabs(limit) * 0.03; continue; }
        if (!(below ? v <= limit : v >= limit) || !(w->rpm >= 300 && now - w->rpmAt <= 5)) continue;
        p->past = 1;
        if (muted || say) continue;
        Buf b = {0};
        buf_printf(&b, fabs(v) >= 10 ? "%s %s. %.0f." : "%s %s. %.2f.", x[0], below ? "low" : "high", v);
        say = buf_take(&b);
    }
    free(copy);
    return say;
}
