/* Gauge plans: the core decides the geometry and colours of every dial and bar; the app only draws
 * the lines it is given. Thresholds and tints come from the tile on the board. */
#include "core/gauge.h"
#include "core/board.h"
#include "core/core.h"
#include "core/util.h"
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define TRACK 0x2A3340
#define AMBER 0xFFB020
#define RED 0xFF4D5E
#define MARK 0xF2F4F8

/* The nine tint choices (the palette's TONES), ice the default; none is the warning amber or the alarm red. */
static const struct { const char *name; int rgb; } TINTS[] = {
    {"ice", 0x5CC8FF}, {"mint", 0x3DDC97}, {"jade", 0x5FD068}, {"teal", 0x2EC4C4}, {"lime", 0xA8E063},
    {"cobalt", 0x6F8CFF}, {"violet", 0xB18CFF}, {"orchid", 0xE28CFF}, {"silver", 0xC5CDD8},
};

int tint_rgb(const char *name) {
    for (size_t i = 0; name && i < sizeof TINTS / sizeof *TINTS; i++) if (!strcmp(name, TINTS[i].name)) return TINTS[i].rgb;
    char *pref = core_pref("appearance.tint");
    int rgb = TINTS[0].rgb;
    for (size_t i = 0; pref && i < sizeof TINTS / sizeof *TINTS; i++) if (!strcmp(pref, TINTS[i].name)) rgb = TINTS[i].rgb;
    free(pref);
    return rgb;
}

static double diameter(double w, double h) { return fmin(w * 0.74, h * 0.9); }

/* 0..1 along the scale; NaN stays NaN. */
static double frac(double v, double lo, double hi) { return isnan(v) ? NAN : fmin(fmax((v - lo) / (hi - lo), 0), 1); }

static int past(double v, double mark, int below) { return !isnan(mark) && (below ? v <= mark : v >= mark); }

char *gauge_plan(int kind, int tile, double value, double min, double max, double w, double h, double reference, int live) {
    if (!(w > 0) || !(h > 0)) return NULL;
    if (isnan(min)) min = 0;
    if (isnan(max) || max <= min) max = min + 100;
    double warn = NAN, crit = NAN;
    int below = 0;
    char tint[16] = "";
    board_tile_limits(tile, &warn, &crit, &below, tint, sizeof tint);
    int rgb = past(value, crit, below) ? RED : past(value, warn, below) ? AMBER : tint_rgb(tint[0] ? tint : NULL);
    double alpha = live ? 1 : 0.35, f = frac(value, min, max);
    Buf b = {0};
    if (kind == 0) {
        double d = diameter(w, h), r = d / 2, cx = w / 2, cy = h / 2, stroke = fmax(d * 0.07, 3);
        buf_printf(&b, "A %.1f %.1f %.1f 135 270 %.1f %d 1 -1\n", cx, cy, r, stroke, TRACK);
        if (!isnan(f) && f > 0) buf_printf(&b, "A %.1f %.1f %.1f 135 %.1f %.1f %d %.2f -1\n", cx, cy, r, 270 * f, stroke, rgb, alpha);
        double marks[] = {warn, crit, reference};
        int colours[] = {AMBER, RED, MARK};
        for (int i = 0; i < 3; i++) {
            double m = frac(marks[i], min, max);
            if (isnan(m)) continue;
            double a = (135 + 270 * m) * M_PI / 180, r0 = r - stroke, r1 = r + stroke;
            buf_printf(&b, "L %.1f %.1f %.1f %.1f %.1f %d %.2f\n", cx + r0 * cos(a), cy + r0 * sin(a), cx + r1 * cos(a), cy + r1 * sin(a),
                       i == 2 ? 2.0 : 1.5, colours[i], i == 2 ? alpha : 1.0);
        }
    } else {
        double bh = fmax(h * 0.14, 4), y = h - bh - h * 0.08, rad = bh / 2;
        buf_printf(&b, "R 0 %.1f %.1f %.1f %.1f %d 1 %d 0\n", y, w, bh, rad, TRACK, TRACK);
        if (!isnan(f) && f > 0) buf_printf(&b, "R 0 %.1f %.1f %.1f %.1f %d %.2f %d 0 0 %.1f\n", y, w, bh, rad, rgb, alpha, rgb, w * f);
        double marks[] = {warn, crit, reference};
        int colours[] = {AMBER, RED, MARK};
        for (int i = 0; i < 3; i++) {
            double m = frac(marks[i], min, max);
            if (!isnan(m)) buf_printf(&b, "L %.1f %.1f %.1f %.1f 2 %d %.2f\n", w * m, y - bh * 0.4, w * m, y + bh * 1.4, colours[i], i == 2 ? alpha : 1.0);
        }
    }
    return buf_take(&b);
}

static double within(double v, double lo, double hi) { return fmin(fmax(v, lo), hi); }

char *gauge_metrics(double w, double h) {
    if (!(w > 0) || !(h > 0)) return NULL;
    double d = diameter(w, h);
    char s[160];
    snprintf(s, sizeof s, "%.1f %.1f %.1f %.1f %.1f %.1f %.1f", d * 0.22, within(d * 0.08, 9, 14), within(d * 0.065, 8, 12), d,
             within(h * 0.12, 9, 14), fmin(h * 0.34, w * 0.2), within(h * 0.09, 8, 12));
    return strdup(s);
}

/* --- appearance, kept in the preferences --- */

static double pref_num(const char *key, double fallback) {
    char *v = core_pref(key);
    double r = v && *v ? atof(v) : fallback;
    free(v);
    return r;
}

static void pref_put(const char *key, double v) {
    char s[32];
    snprintf(s, sizeof s, "%g", v);
    core_set_pref(key, s);
}

void appearance_set(double dim, int showBadge, double translucency, int fills) {
    if (!isnan(dim)) pref_put("appearance.dim", fmin(fmax(dim, 0), 0.9));
    pref_put("appearance.showBadge", showBadge != 0);
    if (!isnan(translucency)) pref_put("appearance.translucency", fmin(fmax(translucency, 0.2), 1));
    pref_put("appearance.fills", fills != 0);
}

char *appearance_json(int hasBadge, int hasBackground, double badgeAspect) {
    double dim = pref_num("appearance.dim", 0.4), tr = pref_num("appearance.translucency", 1);
    int showBadge = pref_num("appearance.showBadge", 1) >= 0.5, fills = pref_num("appearance.fills", 1) >= 0.5;
    int solid = tr >= 0.999;
    Buf b = {0};
    buf_printf(&b, "{\"dim\":%.3f,\"showBadge\":%s,\"translucency\":%.3f,\"fills\":%s,\"scrim\":%.3f,\"tint\":%.3f,"
               "\"translucent\":%s,\"bare\":%s,\"badgeAspect\":%.4f,\"dimLabel\":\"%d%%\",\"translucencyLabel\":",
               dim, showBadge ? "true" : "false", tr, fills ? "true" : "false", hasBackground ? dim : 0.3, 1 - dim * 0.5,
               hasBackground && !solid ? "true" : "false", !hasBadge && !hasBackground ? "true" : "false",
               within(isnan(badgeAspect) ? 1 : badgeAspect, 0.25, 4), (int)lround(dim * 100));
    if (solid) buf_printf(&b, "\"Solid\"");
    else buf_printf(&b, "\"%d%%\"", (int)lround(tr * 100));
    buf_printf(&b, ",\"translucencyCaption\":");
    buf_json(&b, !hasBackground ? "Add a background image to see it through the cards."
                 : solid ? "Cards hide the background." : "The background shows through the cards.");
    buf_printf(&b, ",\"badgeMax\":512,\"backgroundMax\":2048}");
    return buf_take(&b);
}
