/* JNI entry points of the radar detector link. */
#include "bridge/bridge_util.h"
#include "core/radar.h"

JFN(jint, radarOpen)(ARGS) { shared_lock(); int h = radar_open(); shared_unlock(); return h; }
JFN(jint, radarEvent)(ARGS, jint h, jint kind, jstring detail) {
    char *d = jstr(env, detail);
    shared_lock(); int r = radar_event(h, kind, d); shared_unlock();
    free(d);
    return r;
}
JFN(jint, radarFlag)(ARGS, jint h, jint flag) { shared_lock(); int r = radar_flag(h, flag); shared_unlock(); return r; }
JFN(jstring, radarStatus)(ARGS, jint h) { shared_lock(); char *s = radar_status(h); shared_unlock(); return jout(env, s); }
JFN(void, radarAnnounceReset)(ARGS, jint h) { shared_lock(); radar_announce_reset(h); shared_unlock(); }
JFN(jstring, radarIdentifiers)(ARGS) { return jout(env, radar_identifiers()); }
JFN(jstring, radarAlerts)(ARGS, jstring json) { char *j = jstr(env, json); jstring r = jout(env, radar_alerts(j)); free(j); return r; }
JFN(jstring, radarAnnounce)(ARGS, jint h, jstring alerts) {
    char *a = jstr(env, alerts); shared_lock(); char *s = radar_announce(h, a); shared_unlock(); free(a); return jout(env, s);
}
