/* JNI entry points of the knock map. */
#include "bridge/bridge_util.h"
#include "core/knock.h"

JFN(void, knockIngest)(ARGS, jint h, jdouble rpm, jdouble boost, jdouble knock, jdouble iat, jdouble at) {
    shared_lock(); knock_ingest(h, rpm, boost, knock, iat, at); shared_unlock();
}
JFN(jint, knockOpen)(ARGS) { shared_lock(); int h = knock_open(); shared_unlock(); return h; }
JFN(void, knockReset)(ARGS, jint h) { shared_lock(); knock_reset(h); shared_unlock(); }
JFN(jdouble, knockCell)(ARGS, jint h, jint row, jint col, jint slot) { shared_lock(); double v = knock_cell(h, row, col, slot); shared_unlock(); return v; }
JFN(jstring, knockFindings)(ARGS, jint h) { shared_lock(); char *s = knock_findings(h); shared_unlock(); return jout(env, s); }
/* Called with (axis, index). */
JFN(jstring, knockLabel)(ARGS, jint axis, jint index) { return jout(env, knock_label(axis, index)); }
JFN(jstring, knockLegend)(ARGS) { return jout(env, knock_legend()); }
JFN(void, knockClose)(ARGS, jint h) { shared_lock(); knock_close(h); shared_unlock(); }
