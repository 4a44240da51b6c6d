/* Session logs, the event recorder and the widget's snapshot. */
#include "core/record.h"
#include "core/board.h"
#include "core/core.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <dirent.h>
#include <sys/stat.h>

static FILE *open_under(const char *dir, const char *name, const char *mode, char **pathOut) {
    char *path;
    if (name && name[0] == '/') path = strdup(name);
    else {
        char rel[256];
        char *d = core_path(dir);
        if (d) { mkdir(d, 0700); free(d); }
        snprintf(rel, sizeof rel, "%s/%s", dir, name ? name : "untitled");
        path = core_path(rel);
    }
    FILE *f = path ? fopen(path, mode) : NULL;
    if (pathOut) *pathOut = path;
    else free(path);
    return f;
}

/* --- session logs --- */

#define MAXCH 64
typedef struct {
    FILE *f;
    char *ch[MAXCH];
    int nch, rows;
    double first, last;
} Log;
static Handles logs;

int log_open(void) {
    Log *l = calloc(1, sizeof *l);
    int h = handle_put(&logs, l);
    if (!h) free(l);
    return h;
}

void log_stop(int h) {
    Log *l = handle_get(&logs, h);
    if (!l || !l->f) return;
    fclose(l->f);
    l->f = NULL;
    for (int i = 0; i < l->nch; i++) free(l->ch[i]);
    l->nch = 0;
}

void log_close(int h) { log_stop(h); free(handle_take(&logs, h)); }

void log_start(int h, const char *channels, const char *file, const char *options) {
    Log *l = handle_get(&logs, h);
    if (!l || !channels) return;
    log_stop(h);
    l->f = open_under("logs", file, "w", NULL);
    if (!l->f) return;
    char *copy = strdup(channels), *save = NULL;
    for (char *c = strtok_r(copy, "\n", &save); c && l->nch < MAXCH; c = strtok_r(NULL, "\n", &save)) if (*c) l->ch[l->nch++] = strdup(c);
    free(copy);
    l->rows = 0;
    l->first = l->last = NAN;
    if (options && *options) fprintf(l->f, "# %s\n", options);
    fprintf(l->f, "time");
    for (int i = 0; i < l->nch; i++) fprintf(l->f, ",%s", l->ch[i]);
    fprintf(l->f, "\n");
    fflush(l->f);
}

void log_frame(int h, const char *frame) {
    Log *l = handle_get(&logs, h);
    if (!l || !l->f || !frame || !*frame) return;
    char *vals[MAXCH] = {0}, *copy = strdup(frame), *save = NULL;
    double t = NAN;
    for (char *line = strtok_r(copy, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
        char *f[3];
        if (split_fields(line, '\t', f, 3) < 2) continue;
        if (isnan(t) && f[2]) t = atof(f[2]);
        for (int i = 0; i < l->nch; i++) if (!strcmp(l->ch[i], f[0])) vals[i] = f[1];
    }
    if (isnan(t)) t = wall_seconds();
    fprintf(l->f, "%.3f", t);
    for (int i = 0; i < l->nch; i++) fprintf(l->f, ",%s", vals[i] ? vals[i] : "");
    fprintf(l->f, "\n");
    fflush(l->f);
    free(copy);
    if (isnan(l->first)) l->first = t;
    l->last = t;
    l->rows++;
}

double log_value(int h, int which) {
    Log *l = handle_get(&logs, h);
    if (!l) return NAN;
    switch (which) {
    case 0: return l->f != NULL;
    case 1: return l->rows;
    case 2: return l->rows ? l->last - l->first : 0;
    }
    return NAN;
}

static int newest_first(const void *a, const void *b) { return strcmp(*(char *const *)b, *(char *const *)a); }

char *log_sessions(void) {
    DIR *d = *core_root() ? opendir(core_root()) : NULL;
    if (!d) return NULL;
    char *names[256];
    int n = 0;
    for (struct dirent *e; (e = readdir(d)) && n < 256;) {
        size_t len = strlen(e->d_name);
        if (len > 4 && !strcmp(e->d_name + len - 4, ".csv")) names[n++] = strdup(e->d_name);
    }
    closedir(d);
    qsort(names, n, sizeof *names, newest_first);
    Buf b = {0};
    for (int i = 0; i < n; i++) {
        FILE *f = open_under(".", names[i], "r", NULL);
        char line[4096];
        int rows = 0;
        double first = NAN, last = NAN;
        while (f && fgets(line, sizeof line, f)) {
            if (line[0] == '#' || !strncmp(line, "time,", 5)) continue;
            last = atof(line);
            if (!rows++) first = last;
        }
        if (f) fclose(f);
        buf_printf(&b, "%s\t%d\t%.0f\n", names[i], rows, rows ? last - first : 0);
        free(names[i]);
    }
    return buf_take(&b);
}

/* --- events --- */

#define BEFORE 15.0
#define AFTER 10.0
#define RING 1024
#define MAXEV 50
typedef struct { double t; char *text; } Frame;
typedef struct { char kind[32], detail[96], file[256]; double t; } Event;
typedef struct {
    Frame ring[RING];
    int head, count, watching;
    double collectUntil, lastOf[8], lastSpeed, lastSpeedT;
    Event ev[MAXEV];
    int nEv, pending, board; /* index of the event still collecting its aftermath, -1 when none */
} Events;
static Handles recorders;

enum { E_KEPT, E_BRAKING, E_REV, E_HOT, E_VOLTS, E_RED };

int events_open(void) {
    Events *e = calloc(1, sizeof *e);
    e->watching = 1;
    e->pending = -1;
    e->lastSpeed = e->lastSpeedT = NAN;
    for (int i = 0; i < 8; i++) e->lastOf[i] = -1e9;
    int h = handle_put(&recorders, e);
    if (!h) free(e);
    return h;
}

void events_close(int h) {
    Events *e = handle_take(&recorders, h);
    for (int i = 0; e && i < RING; i++) free(e->ring[i].text);
    free(e);
}

void events_watch_board(int h, int board) { Events *e = handle_get(&recorders, h); if (e) e->board = board; }

static void write_event(Events *e, Event *ev) {
    char name[64];
    snprintf(name, sizeof name, "event-%.0f.csv", ev->t);
    FILE *f = open_under("events", name, "w", NULL);
    if (f) {
        fprintf(f, "# %s: %s\ntime,channel,value\n", ev->kind, ev->detail);
        for (int i = 0; i < e->count; i++) {
            Frame *fr = &e->ring[(e->head - e->count + i + RING) % RING];
            if (fr->t < ev->t - BEFORE || fr->t > ev->t + AFTER) continue;
            char *copy = strdup(fr->text), *save = NULL;
            for (char *c = copy; *c; c++) if (*c == '\t') *c = ','; /* "channel<TAB>value" lines as CSV fields */
            for (char *line = strtok_r(copy, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) fprintf(f, "%.3f,%s\n", fr->t, line);
            free(copy);
        }
        fclose(f);
        snprintf(ev->file, sizeof ev->file, "events/%s", name);
    }
}

static void mark(Events *e, int kind, const char *name, const char *detail, double t) {
    if (e->pending >= 0 || t - e->lastOf[kind] < 30) return; /* one at a time; the same kind not again within 30 s */
    e->lastOf[kind] = t;
    if (e->nEv == MAXEV) { memmove(e->ev, e->ev + 1, sizeof(Event) * (MAXEV - 1)); e->nEv--; }
    Event *ev = e->ev + e->nEv;
    memset(ev, 0, sizeof *ev);
    snprintf(ev->kind, sizeof ev->kind, "%s", name);
    snprintf(ev->detail, sizeof ev->detail, "%s", detail);
    ev->t = t;
    e->pending = e->nEv++;
    e->collectUntil = t + AFTER;
}

static double reading(const char *readings, const char *channel) {
    size_t n = strlen(channel);
    for (const char *p = readings; p && *p; p = strchr(p, '\n') ? strchr(p, '\n') + 1 : NULL)
        if (!strncmp(p, channel, n) && p[n] == '\t') return atof(p + n + 1);
    return NAN;
}

void events_ingest(int h, const char *readings, double t) {
    Events *e = handle_get(&recorders, h);
    if (!e || !readings) return;
    Frame *fr = &e->ring[e->head];
    free(fr->text);
    fr->text = strdup(readings);
    fr->t = t;
    e->head = (e->head + 1) % RING;
    if (e->count < RING) e->count++;
    while (e->count > 1 && e->ring[(e->head - e->count + RING) % RING].t < t - BEFORE - AFTER) e->count--;
    char d[96];
    double v = reading(readings, "Vehicle speed"), rpm = reading(readings, "Engine speed");
    double temp = reading(readings, "Coolant temperature"), volts = reading(readings, "Control module voltage");
    if (e->watching) {
        if (!isnan(v) && !isnan(e->lastSpeed) && t > e->lastSpeedT && (e->lastSpeed - v) / (t - e->lastSpeedT) > 25) {
            snprintf(d, sizeof d, "%.0f to %.0f km/h in %.1f s", e->lastSpeed, v, t - e->lastSpeedT);
            mark(e, E_BRAKING, "Hard braking", d, t);
        }
        if (rpm >= 6800) { snprintf(d, sizeof d, "%.0f rpm", rpm); mark(e, E_REV, "Over-rev", d, t); }
        if (temp >= 110) { snprintf(d, sizeof d, "Coolant at %.0f \xc2\xb0" "C", temp); mark(e, E_HOT, "Overheating", d, t); }
        if (volts < 11.5 && rpm > 400) { snprintf(d, sizeof d, "%.1f V with the engine running", volts); mark(e, E_VOLTS, "Low voltage", d, t); }
        char *copy = e->board ? strdup(readings) : NULL, *save = NULL;
        for (char *line = copy ? strtok_r(copy, "\n", &save) : NULL; line; line = strtok_r(NULL, "\n", &save)) {
            char *f[2];
            double red, x;
            int below;
            if (split_fields(line, '\t', f, 2) < 2 || !board_channel_red(e->board, f[0], &red, &below)) continue;
            if (isnan(x = atof(f[1])) || (below ? x > red : x < red)) continue;
            snprintf(d, sizeof d, "%s at %g, past its red mark of %g", f[0], x, red);
            mark(e, E_RED, "Red mark", d, t);
        }
        free(copy);
    }
    if (!isnan(v)) { e->lastSpeed = v; e->lastSpeedT = t; }
    if (e->pending >= 0 && t >= e->collectUntil) { write_event(e, e->ev + e->pending); e->pending = -1; }
}

void events_action(int h, int action) {
    Events *e = handle_get(&recorders, h);
    if (!e) return;
    switch (action) {
    case 0:
        for (int i = 0; i < e->nEv; i++) {
            char *path = e->ev[i].file[0] ? core_path(e->ev[i].file) : NULL;
            if (path) remove(path);
            free(path);
        }
        e->nEv = 0;
        e->pending = -1;
        break;
    case 1: {
        double t = e->count ? e->ring[(e->head - 1 + RING) % RING].t : wall_seconds();
        e->lastOf[E_KEPT] = -1e9;
        mark(e, E_KEPT, "Kept", "Kept by hand", t);
        break;
    }
    case 2: e->watching = 1; break;
    case 3: e->watching = 0; break;
    }
}

char *events_list(int h) {
    Events *e = handle_get(&recorders, h);
    if (!e || !e->nEv) return NULL;
    Buf b = {0};
    for (int i = e->nEv - 1; i >= 0; i--)
        buf_printf(&b, "%s\t%s\t%.3f\t%s\n", e->ev[i].kind, e->ev[i].detail, e->ev[i].t, e->ev[i].file);
    return buf_take(&b);
}

char *events_state(int h) {
    Events *e = handle_get(&recorders, h);
    if (!e) return NULL;
    double span = e->count ? e->ring[(e->head - 1 + RING) % RING].t - e->ring[(e->head - e->count + RING) % RING].t : 0;
    char s[64];
    snprintf(s, sizeof s, "%d\t%d\t%.0f", e->watching, e->pending >= 0, fmin(span, BEFORE));
    return strdup(s);
}

/* --- widget snapshot --- */

void snapshot_write(const char *label, const char *value, const char *unit, int live) {
    Buf b = {0};
    buf_printf(&b, "{\"label\":");
    buf_json(&b, label ? label : "");
    buf_printf(&b, ",\"value\":");
    buf_json(&b, value ? value : "");
    buf_printf(&b, ",\"unit\":");
    buf_json(&b, unit ? unit : "");
    if (live) buf_printf(&b, ",\"at\":%.3f", wall_seconds());
    else {
        char *old = snapshot_json(), *at = old ? strstr(old, "\"at\":") : NULL;
        if (at) buf_printf(&b, ",\"at\":%.3f", atof(at + 5));
        free(old);
    }
    buf_printf(&b, "}");
    char *s = buf_take(&b);
    FILE *f = open_under(".", "snapshot.json", "w", NULL);
    if (f) { fputs(s, f); fclose(f); }
    free(s);
}

char *snapshot_json(void) {
    FILE *f = open_under(".", "snapshot.json", "r", NULL);
    if (!f) return NULL;
    char s[1024];
    size_t n = fread(s, 1, sizeof s - 1, f);
    fclose(f);
    s[n] = 0;
    return n ? strdup(s) : NULL;
}
