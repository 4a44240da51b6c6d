/* JNI entry points of the radar detector link. */
#include "bridge/bridge_util.h"
#include "core/radar.h"

JFN(jint, radarOpen)(ARGS) { core_lock(); int h = radar_open(); core_unlock(); return h; }
JFN(jint, radarEvent)(ARGS, jint h, jint kind, jstring detail) {
    char *d = jstr(env, detail);
    core_lock(); int r = radar_event(h, kind, d); core_unlock();
    free(d);
    return r;
}
JFN(jint, radarFlag)(ARGS, jint h, jint flag) { core_lock(); int r = radar_flag(h, flag); core_unlock(); return r; }
JFN(jstring, radarStatus)(ARGS, jint h) { core_lock(); char *s = radar_status(h); core_unlock(); return jout(env, s); }
JFN(void, radarAnnounceReset)(ARGS, jint h) { core_lock(); radar_announce_reset(h); core_unlock(); }
