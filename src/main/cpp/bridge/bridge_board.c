/* JNI entry points of the gauge board and its tiles. */
#include "bridge/bridge_util.h"
#include "core/board.h"

#define LOCKED(expr) do { shared_lock(); expr; shared_unlock(); } while (0)

JFN(jint, boardOpen)(ARGS) { int b; LOCKED(b = board_open()); return b; }
JFN(jstring, boardJson)(ARGS, jint b, jboolean landscape) { char *s; LOCKED(s = board_json(b, landscape)); return jout(env, s); }
JFN(void, boardAddOnPage)(ARGS, jint b, jstring channel, jint page, jboolean landscape) {
    char *c = jstr(env, channel); LOCKED(board_add_on_page(b, c, page, landscape)); free(c);
}
JFN(void, boardChangeChannel)(ARGS, jint b, jint tile, jstring channel) {
    char *c = jstr(env, channel); LOCKED(board_change_channel(b, tile, c)); free(c);
}
JFN(jboolean, boardDiscard)(ARGS, jint b, jstring channel) {
    char *c = jstr(env, channel); int r; LOCKED(r = board_discard(b, c)); free(c); return r;
}
JFN(void, boardBench)(ARGS, jint b, jint tile) { LOCKED(board_bench(b, tile)); }
JFN(void, boardToggleCarSlot)(ARGS, jint b, jint tile) { LOCKED(board_toggle_car_slot(b, tile)); }
JFN(void, boardUndo)(ARGS, jint b) { LOCKED(board_undo(b)); }
JFN(void, boardReset)(ARGS, jint b) { LOCKED(board_reset(b)); }
JFN(void, boardAutoLayout)(ARGS, jint b, jboolean landscape, jdouble aspect, jboolean compact) {
    LOCKED(board_auto_layout(b, landscape, aspect, compact));
}
JFN(void, boardNoteAspect)(ARGS, jint b, jdouble aspect, jboolean landscape) { LOCKED(board_note_aspect(b, aspect, landscape)); }
/* Both drop calls get the tile's top-left corner, the tile's size and the board's size, in pixels. */
JFN(jboolean, boardDrop)(ARGS, jint b, jint tile, jdouble x, jdouble y, jdouble w, jdouble h, jdouble bw, jdouble bh) {
    int r; LOCKED(r = board_drop(b, tile, x, y, w, h, bw, bh)); return r;
}
JFN(jint, boardDropKind)(ARGS, jint b, jint tile, jdouble x, jdouble y, jdouble w, jdouble h, jdouble bw, jdouble bh) {
    int r; LOCKED(r = board_drop_kind(b, tile, x, y, w, h, bw, bh)); return r;
}
JFN(jint, tileMovePage)(ARGS, jint b, jint tile, jint step, jboolean allowNew) { int r; LOCKED(r = tile_move_page(b, tile, step, allowNew)); return r; }
JFN(jboolean, tileResize)(ARGS, jint b, jint tile, jdouble w, jdouble h, jdouble bw, jdouble bh) {
    int r; LOCKED(r = tile_resize(b, tile, w, h, bw, bh)); return r;
}
/* Called with (width / board width, board width, board height, snap). */
JFN(jboolean, tileResizeCorner)(ARGS, jint b, jint tile, jdouble fraction, jdouble bw, jdouble bh, jboolean snap) {
    int r; LOCKED(r = tile_resize_corner(b, tile, fraction, bw, bh, snap)); return r;
}
/* Called with (lowest, highest, amber, red, alarms when it falls). */
JFN(void, tileSetLimits)(ARGS, jint b, jint tile, jdouble min, jdouble max, jdouble warn, jdouble crit, jboolean below) {
    LOCKED(tile_set_limits(b, tile, min, max, warn, crit, below));
}
JFN(void, tileSetTint)(ARGS, jint b, jint tile, jstring tint) { char *t = jstr(env, tint); LOCKED(tile_set_tint(b, tile, t)); free(t); }
/* Called with the typed (lowest, highest, red, amber, alarms when it falls). */
JFN(jstring, limitsProblem)(ARGS, jstring lowest, jstring highest, jstring red, jstring amber, jboolean falls) {
    char *a = jstr(env, lowest), *b = jstr(env, highest), *c = jstr(env, red), *d = jstr(env, amber);
    char *r = limits_problem(a, b, c, d, falls);
    free(a); free(b); free(c); free(d);
    return jout(env, r);
}
JFN(void, boardClose)(ARGS, jint b) { LOCKED(board_close(b)); }
/* Called with (kind, x, y, tile width, tile height, board width, board height, landscape). */
JFN(jstring, snap)(ARGS, jstring kind, jdouble x, jdouble y, jdouble w, jdouble h, jdouble bw, jdouble bh, jboolean landscape) {
    (void)landscape;
    char *k = jstr(env, kind); char *s = board_snap(k, x, y, w, h, bw, bh); free(k); return jout(env, s);
}
