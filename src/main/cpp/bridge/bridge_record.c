/* JNI entry points of the session logs, the event recorder and the widget snapshot. */
#include "bridge/bridge_util.h"
#include "core/record.h"

JFN(jint, logOpen)(ARGS) { shared_lock(); int h = log_open(); shared_unlock(); return h; }
/* Called with (channels one a line, file name, options). */
JFN(void, logStart)(ARGS, jint h, jstring channels, jstring file, jstring options) {
    char *c = jstr(env, channels), *f = jstr(env, file), *o = jstr(env, options);
    shared_lock(); log_start(h, c, f, o); shared_unlock();
    free(c); free(f); free(o);
}
JFN(void, logStop)(ARGS, jint h) { shared_lock(); log_stop(h); shared_unlock(); }
JFN(void, logFrame)(ARGS, jint h, jstring frame) { char *f = jstr(env, frame); shared_lock(); log_frame(h, f); shared_unlock(); free(f); }
JFN(jstring, logSessions)(ARGS) { shared_lock(); char *s = log_sessions(); shared_unlock(); return jout(env, s); }
JFN(jdouble, logValue)(ARGS, jint h, jint which) { shared_lock(); double v = log_value(h, which); shared_unlock(); return v; }

JFN(jint, eventsOpen)(ARGS) { shared_lock(); int h = events_open(); shared_unlock(); return h; }
/* Called with (readings "channel<TAB>value" lines, seconds). */
JFN(void, eventsIngest)(ARGS, jint h, jstring readings, jdouble t) {
    char *r = jstr(env, readings); shared_lock(); events_ingest(h, r, t); shared_unlock(); free(r);
}
JFN(void, eventsAction)(ARGS, jint h, jint action) { shared_lock(); events_action(h, action); shared_unlock(); }
JFN(jstring, eventsList)(ARGS, jint h) { shared_lock(); char *s = events_list(h); shared_unlock(); return jout(env, s); }
JFN(jstring, eventsState)(ARGS, jint h) { shared_lock(); char *s = events_state(h); shared_unlock(); return jout(env, s); }

JFN(jstring, snapshotJson)(ARGS) { shared_lock(); char *s = snapshot_json(); shared_unlock(); return jout(env, s); }
/* (label, value, unit, live) */
JFN(void, snapshotWrite)(ARGS, jstring label, jstring value, jstring unit, jboolean live) {
    char *l = jstr(env, label), *v = jstr(env, value), *u = jstr(env, unit);
    shared_lock(); snapshot_write(l, v, u, live); shared_unlock();
    free(l); free(v); free(u);
}
JFN(void, logClose)(ARGS, jint h) { shared_lock(); log_close(h); shared_unlock(); }
JFN(void, eventsClose)(ARGS, jint h) { shared_lock(); events_close(h); shared_unlock(); }
JFN(void, eventsWatchBoard)(ARGS, jint h, jint board) { shared_lock(); events_watch_board(h, board); shared_unlock(); }
