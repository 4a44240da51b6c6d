/* JNI entry points of the lap timer. */
#include "bridge/bridge_util.h"
#include "core/lap.h"

JFN(jint, lapOpen)(ARGS) { core_lock(); int h = lap_open(); core_unlock(); return h; }
/* Declared (speed, latitude, longitude, distance); called with (latitude, longitude, speed, seconds). */
JFN(jboolean, lapIngest)(ARGS, jint h, jdouble lat, jdouble lon, jdouble speed, jdouble t) {
    core_lock(); int r = lap_ingest(h, lat, lon, speed, t); core_unlock(); return r;
}
JFN(void, lapSetGate)(ARGS, jint h, jdouble lat, jdouble lon, jdouble heading, jdouble width) {
    core_lock(); lap_set_gate(h, lat, lon, heading, width); core_unlock();
}
JFN(jint, lapCount)(ARGS, jint h) { core_lock(); int r = lap_count(h); core_unlock(); return r; }
JFN(jint, lapBest)(ARGS, jint h) { core_lock(); int r = lap_best(h); core_unlock(); return r; }
JFN(jdouble, lapDelta)(ARGS, jint h) { core_lock(); double r = lap_delta(h); core_unlock(); return r; }
JFN(jdouble, lapValue)(ARGS, jint h, jint lap, jint slot) { core_lock(); double r = lap_value(h, lap, slot); core_unlock(); return r; }
JFN(jstring, lapSpeeds)(ARGS, jint h, jint lap) { core_lock(); char *s = lap_speeds(h, lap); core_unlock(); return jout(env, s); }
JFN(jdouble, lapElapsed)(ARGS, jint h, jdouble now) { core_lock(); double r = lap_elapsed(h, now); core_unlock(); return r; }
JFN(jdouble, lapSeconds)(ARGS, jdouble now, jdouble previous) { return lap_seconds(now, previous); }
JFN(jboolean, lapHasGate)(ARGS, jint h) { core_lock(); int r = lap_has_gate(h); core_unlock(); return r; }
JFN(jstring, lapPath)(ARGS, jint h, jint lap, jdouble w, jdouble hgt) {
    core_lock(); char *s = lap_path(h, lap, w, hgt); core_unlock(); return jout(env, s);
}
