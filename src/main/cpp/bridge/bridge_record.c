/* JNI entry points of the session logs, the event recorder and the widget snapshot. */
#include "bridge/bridge_util.h"
#include "core/record.h"

JFN(jint, logOpen)(ARGS) { core_lock(); int h = log_open(); core_unlock(); return h; }
/* Called with (channels one a line, file name, options). */
JFN(void, logStart)(ARGS, jint h, jstring channels, jstring file, jstring options) {
    char *c = jstr(env, channels), *f = jstr(env, file), *o = jstr(env, options);
    core_lock(); log_start(h, c, f, o); core_unlock();
    free(c); free(f); free(o);
}
JFN(void, logStop)(ARGS, jint h) { core_lock(); log_stop(h); core_unlock(); }
JFN(void, logFrame)(ARGS, jint h, jstring frame) { char *f = jstr(env, frame); core_lock(); log_frame(h, f); core_unlock(); free(f); }
JFN(jdouble, logValue)(ARGS, jint h, jint which) { core_lock(); double v = log_value(h, which); core_unlock(); return v; }

JFN(jint, eventsOpen)(ARGS) { core_lock(); int h = events_open(); core_unlock(); return h; }
/* Called with (readings "channel<TAB>value" lines, seconds). */
JFN(void, eventsIngest)(ARGS, jint h, jstring readings, jdouble t) {
    char *r = jstr(env, readings); core_lock(); events_ingest(h, r, t); core_unlock(); free(r);
}
JFN(void, eventsAction)(ARGS, jint h, jint action) { core_lock(); events_action(h, action); core_unlock(); }
JFN(jstring, eventsList)(ARGS, jint h) { core_lock(); char *s = events_list(h); core_unlock(); return jout(env, s); }
JFN(jstring, eventsState)(ARGS, jint h) { core_lock(); char *s = events_state(h); core_unlock(); return jout(env, s); }

JFN(jstring, snapshotJson)(ARGS) { core_lock(); char *s = snapshot_json(); core_unlock(); return jout(env, s); }
/* (label, value, unit, live) */
JFN(void, snapshotWrite)(ARGS, jstring label, jstring value, jstring unit, jboolean live) {
    char *l = jstr(env, label), *v = jstr(env, value), *u = jstr(env, unit);
    core_lock(); snapshot_write(l, v, u, live); core_unlock();
    free(l); free(v); free(u);
}
