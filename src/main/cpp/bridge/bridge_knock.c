/* JNI entry points of the knock map. */
#include "bridge/bridge_util.h"
#include "core/knock.h"

JFN(jint, knockOpen)(ARGS) { core_lock(); int h = knock_open(); core_unlock(); return h; }
JFN(void, knockReset)(ARGS, jint h) { core_lock(); knock_reset(h); core_unlock(); }
/* (handle, rpm, boost psi, knock correction degrees, intake air deg F, time: the map keeps no time) */
JFN(void, knockIngest)(ARGS, jint h, jdouble rpm, jdouble psi, jdouble correction, jdouble iat, jdouble unused) {
    (void)unused; core_lock(); knock_ingest(h, rpm, psi, correction, iat); core_unlock();
}
JFN(jdouble, knockCell)(ARGS, jint h, jint row, jint col, jint slot) { core_lock(); double v = knock_cell(h, row, col, slot); core_unlock(); return v; }
JFN(jstring, knockFindings)(ARGS, jint h) { core_lock(); char *s = knock_findings(h); core_unlock(); return jout(env, s); }
/* Called with (axis, index). */
JFN(jstring, knockLabel)(ARGS, jint axis, jint index) { return jout(env, knock_label(axis, index)); }
JFN(jstring, knockLegend)(ARGS) { return jout(env, knock_legend()); }
