/* The garage, kept in <root>/garage.tsv: id, name, make, model, year, trim, ssm2, drives, last seen.
 * The current car's id is the preference garage.current; its layout is boards/<id>.tsv. */
#include "core/garage.h"
#include "core/board.h"
#include "core/core.h"
#include "core/util.h"
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAXCARS 32
typedef struct { char id[64], name[64], make[32], model[32], year[8], trim[32]; int ssm2, drives; double seen; } Car;
typedef struct { Car c[MAXCARS]; int n; } Garage;
static Handles garages;

static void load(Garage *g) {
    g->n = 0;
    char *path = core_path("garage.tsv");
    FILE *f = path ? fopen(path, "r") : NULL;
    free(path);
    char line[512];
    while (f && g->n < MAXCARS && fgets(line, sizeof line, f)) {
        line[strcspn(line, "\r\n")] = 0;
        char *x[9];
        if (split_fields(line, '\t', x, 9) < 9) continue;
        Car *c = g->c + g->n++;
        snprintf(c->id, sizeof c->id, "%s", x[0]);
        snprintf(c->name, sizeof c->name, "%s", x[1]);
        snprintf(c->make, sizeof c->make, "%s", x[2]);
        snprintf(c->model, sizeof c->model, "%s", x[3]);
        snprintf(c->year, sizeof c->year, "%s", x[4]);
        snprintf(c->trim, sizeof c->trim, "%s", x[5]);
        c->ssm2 = atoi(x[6]); c->drives = atoi(x[7]); c->seen = atof(x[8]);
    }
    if (f) fclose(f);
}

static void save(Garage *g) {
    char *path = core_path("garage.tsv");
    FILE *f = path ? fopen(path, "w") : NULL;
    free(path);
    for (int i = 0; f && i < g->n; i++) {
        Car *c = g->c + i;
        fprintf(f, "%s\t%s\t%s\t%s\t%s\t%s\t%d\t%d\t%.0f\n", c->id, c->name, c->make, c->model, c->year, c->trim, c->ssm2, c->drives, c->seen);
    }
    if (f) fclose(f);
}

static Car *find(Garage *g, const char *id) {
    for (int i = 0; g && id && i < g->n; i++) if (!strcmp(g->c[i].id, id)) return g->c + i;
    return NULL;
}

int garage_open(void) {
    Garage *g = calloc(1, sizeof *g);
    load(g);
    int h = handle_put(&garages, g);
    if (!h) free(g);
    return h;
}

void garage_close(int h) { free(handle_take(&garages, h)); }

static int is_current(const char *id) {
    char *cur = core_pref("garage.current");
    int r = cur && !strcmp(cur, id);
    free(cur);
    return r;
}

char *garage_json(int h) {
    Garage *g = handle_get(&garages, h);
    if (!g) return NULL;
    Buf b = {0};
    buf_printf(&b, "[");
    for (int i = 0; i < g->n; i++) {
        Car *c = g->c + i;
        char *channels = board_channels(c->id);
        Buf described = {0}; /* year, make, model and trim, a space between those given */
        const char *part[] = {c->year, c->make, c->model, c->trim};
        for (int k = 0; k < 4; k++) if (*part[k]) buf_printf(&described, "%s%s", described.n ? " " : "", part[k]);
        buf_printf(&b, "%s{\"id\":", i ? "," : "");
        buf_json(&b, c->id);
        buf_printf(&b, ",\"name\":");
        buf_json(&b, c->name);
        buf_printf(&b, ",\"describedAs\":");
        buf_json(&b, described.s ? described.s : "");
        free(buf_take(&described));
        int gauges = 0;
        buf_printf(&b, ",\"vin\":null,\"hasSSM2\":%s,\"drives\":%d,\"lastSeen\":%.0f,\"channels\":[", c->ssm2 ? "true" : "false", c->drives, c->seen);
        char *save = NULL;
        for (char *ch = channels ? strtok_r(channels, "\n", &save) : NULL; ch; ch = strtok_r(NULL, "\n", &save)) {
            buf_printf(&b, "%s", gauges++ ? "," : "");
            buf_json(&b, ch);
        }
        buf_printf(&b, "],\"gauges\":%d,\"isCurrent\":%s}", gauges, is_current(c->id) ? "true" : "false");
        free(channels);
    }
    buf_printf(&b, "]");
    return buf_take(&b);
}

int garage_arrive(int h, int board, const char *make, const char *model, const char *year, const char *trim, int ssm2) {
    Garage *g = handle_get(&garages, h);
    if (!g) return 0;
    char id[64];
    int k = snprintf(id, sizeof id, "%s-%s-%s-%s", make ? make : "", model ? model : "", year ? year : "", trim ? trim : "");
    for (int i = 0; i < k && i < (int)sizeof id - 1; i++) id[i] = isalnum((unsigned char)id[i]) ? tolower((unsigned char)id[i]) : '-';
    for (k = strlen(id); k > 0 && id[k - 1] == '-'; k--) id[k - 1] = 0;
    if (!id[0]) snprintf(id, sizeof id, "car");
    Car *c = find(g, id);
    int fresh = !c;
    if (fresh) {
        if (g->n == MAXCARS) return 0;
        c = g->c + g->n++;
        memset(c, 0, sizeof *c);
        snprintf(c->id, sizeof c->id, "%s", id);
        snprintf(c->make, sizeof c->make, "%s", make ? make : "");
        snprintf(c->model, sizeof c->model, "%s", model ? model : "");
        snprintf(c->year, sizeof c->year, "%s", year ? year : "");
        snprintf(c->trim, sizeof c->trim, "%s", trim ? trim : "");
        snprintf(c->name, sizeof c->name, "%s%s%s", c->make, *c->make && *c->model ? " " : "", c->model);
    }
    c->ssm2 = ssm2;
    c->drives++;
    c->seen = wall_seconds();
    save(g);
    core_set_pref("garage.current", c->id);
    board_use_car(board, c->id);
    return fresh;
}

int garage_act(int h, int board, int action, const char *id) {
    Garage *g = handle_get(&garages, h);
    if (!board_car(board)) board = board_current(); /* the view model passes no board here */
    Car *c = find(g, id);
    if (!c) return 0;
    int current = is_current(id);
    if (action == 1) {
        if (current) return 0;
        core_set_pref("garage.current", id);
        board_use_car(board, id);
        return 1;
    }
    board_forget(id);
    memmove(c, c + 1, sizeof(Car) * (g->n - (c - g->c) - 1));
    g->n--;
    save(g);
    if (!current) return 0;
    core_set_pref("garage.current", NULL);
    board_use_car(board, "default");
    return 1;
}

int garage_copy(int h, int board, const char *from, const char *to) {
    Garage *g = handle_get(&garages, h);
    if (!g || !from || !to || !strcmp(from, to) || !find(g, to)) return 0;
    if (!board_copy_layout(from, to) || !is_current(to)) return 0;
    board_reload(board);
    return 1;
}

void garage_rename(int h, const char *id, const char *name) {
    Garage *g = handle_get(&garages, h);
    Car *c = find(g, id);
    if (!c || !name || !*name) return;
    snprintf(c->name, sizeof c->name, "%s", name);
    save(g);
}

void garage_current(char *make, char *model, int *year, int size) {
    Garage g;
    load(&g);
    char *cur = core_pref("garage.current");
    Car *c = find(&g, cur);
    free(cur);
    snprintf(make, size, "%s", c ? c->make : "");
    snprintf(model, size, "%s", c ? c->model : "");
    *year = c ? atoi(c->year) : 0;
}

/* The string value of "key" in the JSON object text [from, to), or NULL (also for null). */
static char *json_string(const char *from, const char *to, const char *key) {
    char pat[48];
    snprintf(pat, sizeof pat, "\"%s\"", key);
    for (const char *p = from; (p = strstr(p, pat)) && p < to; p += strlen(pat)) {
        const char *v = p + strlen(pat);
        while (*v == ' ' || *v == ':') v++;
        if (*v != '"') return NULL;
        Buf b = {0};
        for (v++; *v && *v != '"' && v < to; v++) {
            if (*v == '\\' && v[1]) v++;
            buf_printf(&b, "%c", *v);
        }
        return b.s ? buf_take(&b) : strdup("");
    }
    return NULL;
}

/* vPIC lists one {"Value": .., "Variable": ..} object per fact. */
static char *fact(const char *json, const char *variable) {
    const char *p = json;
    while ((p = strchr(p, '{'))) {
        const char *end = strchr(p + 1, '}');
        if (!end) break;
        char *name = json_string(p, end, "Variable");
        int hit = name && !strcmp(name, variable);
        free(name);
        if (hit) {
            char *v = json_string(p, end, "Value");
            if (v && *v) return v;
            free(v);
            return NULL;
        }
        p = end;
    }
    return NULL;
}

static void titled(char *s) {
    for (int i = 0, start = 1; s[i]; i++) {
        s[i] = start ? toupper((unsigned char)s[i]) : tolower((unsigned char)s[i]);
        start = s[i] == ' ' || s[i] == '-';
    }
}

char *garage_lookup_apply(int h, const char *json, const char *region) {
    (void)region;
    if (!json) return NULL;
    char *make = fact(json, "Make"), *model = fact(json, "Model"), *year = fact(json, "Model Year"), *trim = fact(json, "Trim");
    char *litres = fact(json, "Displacement (L)"), *cyl = fact(json, "Engine Number of Cylinders"), *fuel = fact(json, "Fuel Type - Primary");
    char *r = NULL;
    if (make && model) {
        titled(make);
        Buf car = {0}, engine = {0};
        buf_printf(&car, "%s%s%s %s%s%s", year ? year : "", year ? " " : "", make, model, trim ? " " : "", trim ? trim : "");
        if (litres) buf_printf(&engine, "%.1f L", atof(litres));
        if (cyl) buf_printf(&engine, "%s%s-cylinder", engine.n ? " " : "", cyl);
        if (fuel) buf_printf(&engine, "%s%s", engine.n ? ", " : "", fuel);
        Buf out = {0};
        buf_printf(&out, "%s\t%s", car.s, engine.s ? engine.s : "");
        free(buf_take(&car));
        free(buf_take(&engine));
        r = buf_take(&out);
        Garage *g = handle_get(&garages, h);
        char *cur = core_pref("garage.current");
        Car *c = find(g, cur);
        free(cur);
        if (c) {
            snprintf(c->make, sizeof c->make, "%s", make);
            snprintf(c->model, sizeof c->model, "%s", model);
            if (year) snprintf(c->year, sizeof c->year, "%s", year);
            if (trim) snprintf(c->trim, sizeof c->trim, "%s", trim);
            save(g);
        }
    }
    free(make); free(model); free(year); free(trim); free(litres); free(cyl); free(fuel);
    return r;
}
