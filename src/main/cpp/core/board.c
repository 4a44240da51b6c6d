/* The gauge board. Positions are fractions: the centre of a tile across the board's width (cx) and
 * height (cy), its width as a fraction of the board's width, and its own width/height (aspect).
 * Each tile has one position for portrait and one for landscape. Every change is saved at once in
 * <root>/boards/<car>.tsv and can be undone. */
#include "core/board.h"
#include "core/core.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define MAXT 48
#define UNDO 16

typedef struct { double cx, cy, w, a; } Pos;
typedef struct {
    int id, page, car, below;
    char channel[48], style[12], tint[16];
    Pos pos[2];
    double min, max, warn, crit;
} Tile;
typedef struct { Tile t[MAXT]; int n, nextId; } Layout;
typedef struct {
    Layout L, undo[UNDO];
    int nUndo, orient;
    int fitted[2]; /* an orientation laid out once for the board's size: later sizes keep its positions */
    double aspect[2];
    char car[64];
} Board;

static Handles boards;
static int lastBoard;

static const char *DEFAULTS[] = {"Engine speed", "Vehicle speed", "Coolant temperature", "Intake air temperature",
                                 "Engine load", "Throttle position"};

/* --- helpers --- */

static Tile *find(Board *B, int id) {
    for (int i = 0; B && i < B->L.n; i++) if (B->L.t[i].id == id) return B->L.t + i;
    return NULL;
}

static double tall(Board *B, int o, const Pos *p) { return p->w * B->aspect[o] / p->a; } /* height fraction */

static int overlaps(Board *B, int o, const Tile *skip, int page, double cx, double cy, double w, double a) {
    Pos q = {cx, cy, w, a};
    double h = tall(B, o, &q);
    for (int i = 0; i < B->L.n; i++) {
        Tile *t = B->L.t + i;
        if (t == skip || t->page != page) continue;
        Pos *p = t->pos + o;
        if (fabs(p->cx - cx) < (p->w + w) / 2 - 1e-6 && fabs(p->cy - cy) < (tall(B, o, p) + h) / 2 - 1e-6) return 1;
    }
    return 0;
}

static void clamp_in(Board *B, int o, Pos *p) {
    double h = tall(B, o, p);
    p->cx = fmin(fmax(p->cx, p->w / 2), 1 - p->w / 2);
    p->cy = fmin(fmax(p->cy, h / 2), fmax(1 - h / 2, h / 2));
}

/* First free place for a tile of width w on page (top to bottom, left to right). */
static int place(Board *B, int o, Tile *t, int page) {
    Pos *p = t->pos + o;
    double h = tall(B, o, p);
    for (double cy = h / 2; cy + h / 2 <= 1 + 1e-9; cy += 0.025)
        for (double cx = p->w / 2; cx + p->w / 2 <= 1 + 1e-9; cx += 0.025)
            if (!overlaps(B, o, t, page, cx, cy, p->w, p->a)) { p->cx = cx; p->cy = cy; return 1; }
    return 0;
}

/* A grid for the page's tiles: the column count that gives the largest tiles wins; each tile fills
 * its cell less a gap, with its shape kept between 0.6 and 2.5 wide per high. */
static void layout_page(Board *B, int o, int page, int compact) {
    Tile *list[MAXT];
    int n = 0;
    for (int i = 0; i < B->L.n; i++) if (B->L.t[i].page == page) list[n++] = B->L.t + i;
    if (!n) return;
    double A = B->aspect[o], keep = compact ? 0.96 : 0.9, best = -1;
    int cols = 1;
    for (int c = 1; c <= n; c++) {
        int rows = (n + c - 1) / c;
        double small = fmin(A / c, 1.0 / rows);
        if (small > best + 1e-9) { best = small; cols = c; }
    }
    int rows = (n + cols - 1) / cols;
    double th = keep / rows, tw = keep * A / cols, a = fmin(fmax(tw / th, 0.6), 2.5);
    tw = fmin(tw, th * a);
    for (int i = 0; i < n; i++) {
        Pos *p = list[i]->pos + o;
        *p = (Pos){(i % cols + 0.5) / cols, (i / cols + 0.5) / rows, tw / A, a};
        clamp_in(B, o, p);
    }
}

static void compact_pages(Board *B) {
    for (int page = 0, seen = 0; seen < B->L.n; ) {
        int here = 0;
        for (int i = 0; i < B->L.n; i++) if (B->L.t[i].page == page) here++;
        if (here) { seen += here; page++; continue; }
        for (int i = 0; i < B->L.n; i++) if (B->L.t[i].page > page) B->L.t[i].page--;
    }
}

int board_pages(int b) {
    Board *B = handle_get(&boards, b);
    int pages = 0;
    for (int i = 0; B && i < B->L.n; i++) if (B->L.t[i].page + 1 > pages) pages = B->L.t[i].page + 1;
    return pages ? pages : 1;
}

/* --- saving --- */

static char *file_of(const char *car) {
    char rel[96];
    snprintf(rel, sizeof rel, "boards/%s.tsv", car);
    char *dir = core_path("boards");
    if (dir) { mkdir(dir, 0700); free(dir); }
    return core_path(rel);
}

static void save(Board *B) {
    char *path = file_of(B->car);
    FILE *f = path ? fopen(path, "w") : NULL;
    free(path);
    if (!f) return;
    fprintf(f, "board\t%d\t%d\t%d\n", B->L.nextId, B->fitted[0], B->fitted[1]);
    for (int i = 0; i < B->L.n; i++) {
        Tile *t = B->L.t + i;
        fprintf(f, "%d\t%s\t%s\t%s\t%d\t%d\t%d", t->id, t->channel, t->style, t->tint, t->page, t->car, t->below);
        for (int o = 0; o < 2; o++) fprintf(f, "\t%.5f\t%.5f\t%.5f\t%.5f", t->pos[o].cx, t->pos[o].cy, t->pos[o].w, t->pos[o].a);
        fprintf(f, "\t%g\t%g\t%g\t%g\n", t->min, t->max, t->warn, t->crit);
    }
    fclose(f);
}

static Tile *new_tile(Board *B, const char *channel, int page) {
    if (B->L.n >= MAXT || !channel) return NULL;
    Tile *t = B->L.t + B->L.n++;
    memset(t, 0, sizeof *t);
    t->id = B->L.nextId++;
    t->page = page;
    snprintf(t->channel, sizeof t->channel, "%s", channel);
    int dial = !strcmp(channel, "Engine speed") || !strcmp(channel, "Vehicle speed");
    snprintf(t->style, sizeof t->style, "%s", dial ? "arc" : "bar");
    t->min = t->max = t->warn = t->crit = NAN;
    for (int o = 0; o < 2; o++) t->pos[o] = (Pos){0.5, 0.5, o ? 0.3 : 0.48, dial ? 1.0 : 1.6};
    return t;
}

static void defaults(Board *B) {
    memset(&B->L, 0, sizeof B->L);
    B->L.nextId = 1;
    B->fitted[0] = B->fitted[1] = 0;
    for (size_t i = 0; i < sizeof DEFAULTS / sizeof *DEFAULTS; i++) new_tile(B, DEFAULTS[i], 0);
    layout_page(B, 0, 0, 0);
    layout_page(B, 1, 0, 0);
}

static void load(Board *B) {
    char *path = file_of(B->car);
    FILE *f = path ? fopen(path, "r") : NULL;
    free(path);
    char line[512];
    if (!f || !fgets(line, sizeof line, f) || strncmp(line, "board\t", 6)) { if (f) fclose(f); defaults(B); return; }
    memset(&B->L, 0, sizeof B->L);
    B->fitted[0] = B->fitted[1] = 0;
    sscanf(line + 6, "%d %d %d", &B->L.nextId, &B->fitted[0], &B->fitted[1]);
    while (B->L.n < MAXT && fgets(line, sizeof line, f)) {
        line[strcspn(line, "\r\n")] = 0;
        char *x[24];
        if (split_fields(line, '\t', x, 24) < 19) continue;
        Tile *t = B->L.t + B->L.n++;
        t->id = atoi(x[0]);
        snprintf(t->channel, sizeof t->channel, "%s", x[1]);
        snprintf(t->style, sizeof t->style, "%s", x[2]);
        snprintf(t->tint, sizeof t->tint, "%s", x[3]);
        t->page = atoi(x[4]); t->car = atoi(x[5]); t->below = atoi(x[6]);
        for (int o = 0; o < 2; o++) t->pos[o] = (Pos){atof(x[7 + o * 4]), atof(x[8 + o * 4]), atof(x[9 + o * 4]), atof(x[10 + o * 4])};
        t->min = atof(x[15]); t->max = atof(x[16]); t->warn = atof(x[17]); t->crit = atof(x[18]);
    }
    fclose(f);
}

/* Before each change: remember the layout for undo. After it: save. */
static Board *change(int b) {
    Board *B = handle_get(&boards, b);
    if (!B) return NULL;
    if (B->nUndo == UNDO) { memmove(B->undo, B->undo + 1, sizeof(Layout) * (UNDO - 1)); B->nUndo--; }
    B->undo[B->nUndo++] = B->L;
    return B;
}
static void done(Board *B) { compact_pages(B); save(B); }
static void unchanged(Board *B) { B->nUndo--; }

/* --- the board --- */

int board_open(void) {
    Board *B = calloc(1, sizeof *B);
    B->aspect[0] = 0.55;
    B->aspect[1] = 1.9;
    char *car = core_pref("garage.current");
    snprintf(B->car, sizeof B->car, "%s", car && *car ? car : "default");
    free(car);
    load(B);
    int b = handle_put(&boards, B);
    if (!b) free(B);
    else lastBoard = b;
    return b;
}

void board_close(int b) { free(handle_take(&boards, b)); if (lastBoard == b) lastBoard = 0; }

char *board_json(int b, int landscape) {
    Board *B = handle_get(&boards, b);
    if (!B) return NULL;
    int o = landscape != 0;
    Buf s = {0};
    buf_printf(&s, "{\"car\":");
    buf_json(&s, B->car);
    buf_printf(&s, ",\"pages\":%d,\"aspect\":%.4f,\"tiles\":[", board_pages(b), B->aspect[o]);
    for (int i = 0; i < B->L.n; i++) {
        Tile *t = B->L.t + i;
        Pos *p = t->pos + o;
        buf_printf(&s, "%s{\"index\":%d,\"channel\":", i ? "," : "", t->id);
        buf_json(&s, t->channel);
        buf_printf(&s, ",\"cx\":%.5f,\"cy\":%.5f,\"width\":%.5f,\"aspectRatio\":%.4f,\"zOrder\":%d,\"style\":", p->cx, p->cy, p->w, p->a, i);
        buf_json(&s, t->style);
        buf_printf(&s, ",\"tint\":");
        buf_json(&s, t->tint[0] ? t->tint : NULL);
        buf_printf(&s, ",\"min\":"); buf_num(&s, t->min);
        buf_printf(&s, ",\"max\":"); buf_num(&s, t->max);
        buf_printf(&s, ",\"warn\":"); buf_num(&s, t->warn);
        buf_printf(&s, ",\"crit\":"); buf_num(&s, t->crit);
        buf_printf(&s, ",\"below\":%s,\"page\":%d,\"car\":%s}", t->below ? "true" : "false", t->page, t->car ? "true" : "false");
    }
    buf_printf(&s, "]}");
    return buf_take(&s);
}

void board_add_on_page(int b, const char *channel, int page, int landscape) {
    Board *B = change(b);
    if (!B) return;
    if (page < 0 || page > board_pages(b)) page = board_pages(b) - 1;
    Tile *t = new_tile(B, channel, page);
    if (!t) { unchanged(B); return; }
    /* The orientation on screen gets the first free place; the other one follows, else a fresh layout. */
    for (int k = 0; k < 2; k++) {
        int o = k ? !landscape : landscape != 0;
        if (!place(B, o, t, page)) layout_page(B, o, page, 1);
    }
    done(B);
}

void board_change_channel(int b, int tile, const char *channel) {
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t || !channel) { if (B) unchanged(B); return; }
    snprintf(t->channel, sizeof t->channel, "%s", channel);
    t->min = t->max = t->warn = t->crit = NAN;
    done(B);
}

static void drop_at(Board *B, int i) { memmove(B->L.t + i, B->L.t + i + 1, sizeof(Tile) * (B->L.n - i - 1)); B->L.n--; }

int board_discard(int b, const char *channel) {
    Board *B = change(b);
    if (!B || !channel) { if (B) unchanged(B); return 0; }
    int gone = 0;
    for (int i = B->L.n - 1; i >= 0; i--) if (!strcmp(B->L.t[i].channel, channel)) { drop_at(B, i); gone++; }
    if (!gone) { unchanged(B); return 0; }
    done(B);
    return 1;
}

void board_bench(int b, int tile) {
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t) { if (B) unchanged(B); return; }
    drop_at(B, t - B->L.t);
    done(B);
}

void board_toggle_car_slot(int b, int tile) {
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t) { if (B) unchanged(B); return; }
    t->car = !t->car;
    done(B);
}

void board_undo(int b) {
    Board *B = handle_get(&boards, b);
    if (!B || !B->nUndo) return;
    B->L = B->undo[--B->nUndo];
    save(B);
}

void board_reset(int b) {
    Board *B = change(b);
    if (!B) return;
    defaults(B);
    done(B);
}

void board_note_aspect(int b, double aspect, int landscape) {
    Board *B = handle_get(&boards, b);
    if (!B || !(aspect > 0.05 && aspect < 20)) return;
    B->orient = landscape != 0;
    B->aspect[B->orient] = aspect;
}

void board_auto_layout(int b, int landscape, double aspect, int compact) {
    Board *B = change(b);
    if (!B) return;
    int o = landscape != 0;
    if (aspect > 0.05 && aspect < 20) B->aspect[o] = aspect;
    /* A new size (compact 0) lays the orientation out the first time only, then keeps the tiles where they are. */
    if (compact || !B->fitted[o])
        for (int page = 0, pages = board_pages(b); page < pages; page++) layout_page(B, o, page, compact);
    else for (int i = 0; i < B->L.n; i++) clamp_in(B, o, B->L.t[i].pos + o);
    B->fitted[o] = 1;
    done(B);
}

static Tile *under(Board *B, Tile *t, double cx, double cy) {
    int o = B->orient;
    for (int i = B->L.n - 1; i >= 0; i--) {
        Tile *u = B->L.t + i;
        Pos *p = u->pos + o;
        if (u != t && u->page == t->page && fabs(p->cx - cx) <= p->w / 2 && fabs(p->cy - cy) <= tall(B, o, p) / 2) return u;
    }
    return NULL;
}

int board_drop_kind(int b, int tile, double x, double y, double w, double h, double bw, double bh) {
    Board *B = handle_get(&boards, b);
    Tile *t = find(B, tile);
    if (!t || bw <= 0 || bh <= 0) return 0;
    double cx = (x + w / 2) / bw, cy = (y + h / 2) / bh;
    if (cx < 0 || cx > 1 || cy < 0 || cy > 1) return 2;
    return under(B, t, cx, cy) ? 1 : 0;
}

int board_drop(int b, int tile, double x, double y, double w, double h, double bw, double bh) {
    int kind = board_drop_kind(b, tile, x, y, w, h, bw, bh);
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t || bw <= 0 || bh <= 0) { if (B) unchanged(B); return 0; }
    int o = B->orient;
    double cx = (x + w / 2) / bw, cy = (y + h / 2) / bh;
    if (kind == 2) {
        drop_at(B, t - B->L.t);
    } else if (kind == 1) {
        Tile *u = under(B, t, cx, cy);
        Pos a = t->pos[o];
        t->pos[o].cx = u->pos[o].cx; t->pos[o].cy = u->pos[o].cy;
        u->pos[o].cx = a.cx; u->pos[o].cy = a.cy;
        clamp_in(B, o, t->pos + o);
        clamp_in(B, o, u->pos + o);
    } else {
        Pos p = t->pos[o];
        p.cx = cx; p.cy = cy;
        clamp_in(B, o, &p);
        if (fabs(p.cx - t->pos[o].cx) < 1e-6 && fabs(p.cy - t->pos[o].cy) < 1e-6) { unchanged(B); return 0; }
        t->pos[o] = p;
    }
    done(B);
    return 1;
}

int tile_move_page(int b, int tile, int step, int allowNew) {
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t) { if (B) unchanged(B); return -1; }
    int pages = board_pages(b), to = t->page + step, alone = 1;
    for (int i = 0; i < B->L.n; i++) if (B->L.t + i != t && B->L.t[i].page == t->page) alone = 0;
    if (to < 0 || to > pages || (to == pages && (!allowNew || alone))) { unchanged(B); return -1; }
    t->page = to;
    for (int o = 0; o < 2; o++) if (!place(B, o, t, to)) layout_page(B, o, to, 1);
    done(B);
    return t->page;
}

int tile_resize(int b, int tile, double w, double h, double bw, double bh) {
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t || w <= 0 || h <= 0 || bw <= 0 || bh <= 0) { if (B) unchanged(B); return 0; }
    Pos *p = t->pos + B->orient, q = *p;
    q.w = fmin(fmax(w / bw, 0.1), 1);
    q.a = fmin(fmax(w / h, 0.3), 5);
    clamp_in(B, B->orient, &q);
    if (fabs(q.w - p->w) < 1e-4 && fabs(q.a - p->a) < 1e-4) { unchanged(B); return 0; }
    *p = q;
    done(B);
    return 1;
}

/* Without snap, only asks whether the width is at one of the stops (the drag's guide); with it, sets the width, snapped to a stop
 * near it. */
int tile_resize_corner(int b, int tile, double fraction, double bw, double bh, int snap) {
    static const double STOPS[] = {0.25, 1.0 / 3, 0.5, 2.0 / 3, 0.75, 1};
    if (!snap) {
        for (int i = 0; i < 6; i++) if (fabs(fraction - STOPS[i]) < 0.03) return 1;
        return 0;
    }
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t || !(fraction > 0)) { if (B) unchanged(B); return 0; }
    if (bw > 0 && bh > 0) B->aspect[B->orient] = bw / bh;
    double w = fmin(fmax(fraction, 0.1), 1);
    if (snap) for (int i = 0; i < 6; i++) if (fabs(w - STOPS[i]) < 0.03) w = STOPS[i];
    Pos *p = t->pos + B->orient;
    if (fabs(w - p->w) < 1e-4) { unchanged(B); return 0; }
    p->w = w;
    clamp_in(B, B->orient, p);
    done(B);
    return 1;
}

void tile_set_limits(int b, int tile, double min, double max, double warn, double crit, int below) {
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t) { if (B) unchanged(B); return; }
    t->min = min; t->max = max; t->warn = warn; t->crit = crit; t->below = below;
    done(B);
}

void tile_set_tint(int b, int tile, const char *tint) {
    Board *B = change(b);
    Tile *t = find(B, tile);
    if (!t) { if (B) unchanged(B); return; }
    snprintf(t->tint, sizeof t->tint, "%s", tint ? tint : "");
    done(B);
}

/* Parses a typed number: *v is NaN for an empty field; false when the text is not a number. */
static int number(const char *s, double *v) {
    *v = NAN;
    while (s && *s == ' ') s++;
    if (!s || !*s) return 1;
    char *end;
    *v = strtod(s, &end);
    while (*end == ' ') end++;
    return !*end && !isnan(*v);
}

char *limits_problem(const char *lowest, const char *highest, const char *red, const char *amber, int falls) {
    double lo, hi, r, a;
    if (!number(lowest, &lo) || !number(highest, &hi)) return strdup("Lowest and highest must be numbers.");
    if (isnan(lo)) lo = 0;
    if (isnan(hi)) hi = 100;
    if (!(lo < hi)) return strdup("Highest must be above lowest.");
    if (!number(amber, &a) || !number(red, &r)) return strdup("Amber and red must be numbers, or empty for no threshold.");
    if ((!isnan(a) && (a < lo || a > hi)) || (!isnan(r) && (r < lo || r > hi))) return strdup("Thresholds must lie between lowest and highest.");
    if (!isnan(a) && !isnan(r)) {
        if (falls && a < r) return strdup("For a value that alarms when it falls, amber must be above red.");
        if (!falls && a > r) return strdup("Amber must come before red: below it for a rising value.");
    }
    return NULL;
}

/* The red mark (or with amber, the amber mark else the red) of the first tile showing channel that has one. */
static int channel_mark(int b, const char *channel, int amber, double *mark, int *below) {
    Board *B = handle_get(&boards, b);
    for (int i = 0; B && channel && i < B->L.n; i++) {
        Tile *t = B->L.t + i;
        double m = amber && !isnan(t->warn) ? t->warn : t->crit;
        if (strcmp(t->channel, channel) || isnan(m)) continue;
        *mark = m;
        *below = t->below;
        return 1;
    }
    return 0;
}

int board_channel_red(int b, const char *channel, double *crit, int *below) { return channel_mark(b, channel, 0, crit, below); }

int board_channel_warn(int b, const char *channel, double *limit, int *below) { return channel_mark(b, channel, 1, limit, below); }

int board_current(void) { return handle_get(&boards, lastBoard) ? lastBoard : 0; }

/* The snapped place of an edge at v, and in *guide the line it snapped to (NaN when none). */
static double snap_axis(double v, double size, double span, double *guide) {
    static const double AT[] = {0, 0.25, 1.0 / 3, 0.5, 2.0 / 3, 0.75, 1};
    double best = v, gap = span * 0.03;
    *guide = NAN;
    for (int i = 0; i < 7; i++) {
        double line = AT[i] * span, tries[] = {line, line - size, line - size / 2};
        for (int k = 0; k < 3; k++)
            if (tries[k] >= 0 && tries[k] + size <= span + 1e-9 && fabs(v - tries[k]) < gap) { gap = fabs(v - tries[k]); best = tries[k]; *guide = line; }
    }
    return best;
}

char *board_snap(const char *kind, double x, double y, double w, double h, double bw, double bh) {
    (void)kind;
    if (!(bw > 0) || !(bh > 0)) return NULL;
    double gx, gy, sx = snap_axis(x, w, bw, &gx), sy = snap_axis(y, h, bh, &gy);
    char s[96];
    snprintf(s, sizeof s, "%.1f\t%.1f\t%.1f\t%.1f", sx, sy, gx, gy);
    return strdup(s);
}

int board_tile_limits(int tile, double *warn, double *crit, int *below, char *tint, int tintSize) {
    Tile *t = find(handle_get(&boards, lastBoard), tile);
    if (!t) return 0;
    *warn = t->warn; *crit = t->crit; *below = t->below;
    snprintf(tint, tintSize, "%s", t->tint);
    return 1;
}

/* --- per car --- */

void board_use_car(int b, const char *car) {
    Board *B = handle_get(&boards, b);
    if (!B || !car) return;
    save(B);
    snprintf(B->car, sizeof B->car, "%s", car);
    B->nUndo = 0;
    load(B);
    save(B);
}

const char *board_car(int b) { Board *B = handle_get(&boards, b); return B ? B->car : NULL; }

int board_copy_layout(const char *from, const char *to) {
    char *a = file_of(from), *z = file_of(to);
    FILE *in = a ? fopen(a, "rb") : NULL, *out = in && z ? fopen(z, "wb") : NULL;
    int ok = out != NULL;
    char buf[4096];
    size_t n;
    while (ok && (n = fread(buf, 1, sizeof buf, in)) > 0) ok = fwrite(buf, 1, n, out) == n;
    if (in) fclose(in);
    if (out) fclose(out);
    free(a); free(z);
    return ok;
}

char *board_channels(const char *car) {
    Board *B = calloc(1, sizeof *B);
    snprintf(B->car, sizeof B->car, "%s", car);
    load(B);
    Buf s = {0};
    for (int i = 0; i < B->L.n; i++) buf_printf(&s, "%s%s", i ? "\n" : "", B->L.t[i].channel);
    free(B);
    return buf_take(&s);
}

void board_reload(int b) {
    Board *B = handle_get(&boards, b);
    if (B) { B->nUndo = 0; load(B); }
}

void board_forget(const char *car) {
    char *path = file_of(car);
    if (path) remove(path);
    free(path);
}
