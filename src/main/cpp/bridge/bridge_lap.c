/* JNI entry points of the lap timer. */
#include "bridge/bridge_util.h"
#include "core/lap.h"

JFN(jint, lapOpen)(ARGS) { shared_lock(); int h = lap_open(); shared_unlock(); return h; }
/* Called with (latitude, longitude, speed, seconds). */
JFN(jboolean, lapIngest)(ARGS, jint h, jdouble lat, jdouble lon, jdouble speed, jdouble t) {
    shared_lock(); int r = lap_ingest(h, lat, lon, speed, t); shared_unlock(); return r;
}
JFN(void, lapSetGate)(ARGS, jint h, jdouble lat, jdouble lon, jdouble heading, jdouble width) {
    shared_lock(); lap_set_gate(h, lat, lon, heading, width); shared_unlock();
}
JFN(jint, lapCount)(ARGS, jint h) { shared_lock(); int r = lap_count(h); shared_unlock(); return r; }
JFN(jint, lapBest)(ARGS, jint h) { shared_lock(); int r = lap_best(h); shared_unlock(); return r; }
JFN(jdouble, lapDelta)(ARGS, jint h) { shared_lock(); double r = lap_delta(h); shared_unlock(); return r; }
JFN(jdouble, lapValue)(ARGS, jint h, jint lap, jint slot) { shared_lock(); double r = lap_value(h, lap, slot); shared_unlock(); return r; }
JFN(jstring, lapSpeeds)(ARGS, jint h, jint lap) { shared_lock(); char *s = lap_speeds(h, lap); shared_unlock(); return jout(env, s); }
JFN(jdouble, lapElapsed)(ARGS, jint h, jdouble now) { shared_lock(); double r = lap_elapsed(h, now); shared_unlock(); return r; }
JFN(jdouble, lapSeconds)(ARGS, jdouble now, jdouble previous) { return lap_seconds(now, previous); }
JFN(jboolean, lapHasGate)(ARGS, jint h) { shared_lock(); int r = lap_has_gate(h); shared_unlock(); return r; }
JFN(jstring, lapPath)(ARGS, jint h, jint lap, jdouble w, jdouble hgt) {
    shared_lock(); char *s = lap_path(h, lap, w, hgt); shared_unlock(); return jout(env, s);
}
JFN(void, lapClose)(ARGS, jint h) { shared_lock(); lap_close(h); shared_unlock(); }
