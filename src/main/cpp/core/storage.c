/* Shared state: the files root, the preference store and the track list. */
#include "core/core.h"
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char *root;

char *core_strdup(const char *s) {
    if (!s) return NULL;
    size_t n = strlen(s) + 1;
    char *d = malloc(n);
    memcpy(d, s, n);
    return d;
}

void core_catf(char **buf, size_t *len, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    *buf = realloc(*buf, *len + n + 1);
    va_start(ap, fmt);
    vsnprintf(*buf + *len, n + 1, fmt, ap);
    va_end(ap);
    *len += n;
}

void core_set_root(const char *r) {
    pthread_mutex_lock(&lock);
    free(root);
    root = core_strdup(r);
    pthread_mutex_unlock(&lock);
}

const char *core_root(void) { return root ? root : ""; }

char *core_path(const char *rel) {
    if (!root || !*root) return NULL;
    char *p = NULL;
    size_t n = 0;
    core_catf(&p, &n, "%s/%s", root, rel);
    return p;
}

/* Preferences: read the whole file for each call, so two processes or a restored backup are seen
 * at once; the file is a few lines. */
char *core_pref(const char *key) {
    char *path = core_path("prefs.txt"), *found = NULL, line[4096];
    if (!path || !key) { free(path); return NULL; }
    size_t kl = strlen(key);
    pthread_mutex_lock(&lock);
    FILE *f = fopen(path, "r");
    while (f && fgets(line, sizeof line, f)) {
        line[strcspn(line, "\n")] = 0;
        if (!strncmp(line, key, kl) && line[kl] == '=') { free(found); found = core_strdup(line + kl + 1); }
    }
    if (f) fclose(f);
    pthread_mutex_unlock(&lock);
    free(path);
    return found;
}

void core_set_pref(const char *key, const char *value) {
    char *path = core_path("prefs.txt"), *out = NULL, line[4096];
    if (!path || !key || strchr(key, '=') || strchr(key, '\n') || (value && strchr(value, '\n'))) { free(path); return; }
    size_t kl = strlen(key), n = 0;
    pthread_mutex_lock(&lock);
    FILE *f = fopen(path, "r");
    while (f && fgets(line, sizeof line, f)) {
        line[strcspn(line, "\n")] = 0;
        if (*line && !(!strncmp(line, key, kl) && line[kl] == '=')) core_catf(&out, &n, "%s\n", line);
    }
    if (f) fclose(f);
    if (value) core_catf(&out, &n, "%s=%s\n", key, value);
    char *tmp = NULL;
    size_t tn = 0;
    core_catf(&tmp, &tn, "%s.new", path);
    f = fopen(tmp, "w");
    if (f) {
        if (n) fwrite(out, 1, n, f);
        if (fclose(f) == 0) rename(tmp, path);
    }
    pthread_mutex_unlock(&lock);
    free(tmp);
    free(out);
    free(path);
}

/* ---- tracks ---- */
static core_track *tracks;
static int track_count;

static char *field(char **s) {
    char *start = *s, *comma = strchr(start, ',');
    if (comma) { *comma = 0; *s = comma + 1; } else *s = start + strlen(start);
    return core_strdup(start);
}

int core_tracks_load(void) {
    char *path = core_path("assets/tracks.csv"), line[8192];
    FILE *f = path ? fopen(path, "r") : NULL;
    free(path);
    if (!f) return track_count;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < track_count; i++) {
        free(tracks[i].name); free(tracks[i].state); free(tracks[i].kind); free(tracks[i].outline);
    }
    free(tracks);
    tracks = NULL;
    track_count = 0;
    int header = 1;
    while (fgets(line, sizeof line, f)) {
        line[strcspn(line, "\r\n")] = 0;
        if (header) { header = 0; continue; }
        if (!*line) continue;
        char *s = line;
        core_track t;
        t.name = field(&s); t.state = field(&s); t.kind = field(&s);
        char *v = field(&s); t.length_m = atof(v); free(v);
        v = field(&s); t.closed = atoi(v); free(v);
        v = field(&s); t.lat = atof(v); free(v);
        v = field(&s); t.lon = atof(v); free(v);
        t.outline = field(&s);
        if (!*t.name || !*t.state) {
            free(t.name); free(t.state); free(t.kind); free(t.outline);
            continue;
        }
        tracks = realloc(tracks, sizeof *tracks * (track_count + 1));
        tracks[track_count++] = t;
    }
    fclose(f);
    int n = track_count;
    pthread_mutex_unlock(&lock);
    return n;
}

const core_track *core_tracks(int *count) {
    *count = track_count;
    return tracks;
}
