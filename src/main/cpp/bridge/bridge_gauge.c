/* JNI entry points of the gauge plans and metrics and of the appearance settings. */
#include "bridge/bridge_util.h"
#include "core/gauge.h"

/* Called with (kind, tile id, value, range start, range end, width, height, reference,
 * has a sample). */
JFN(jstring, gaugePlan)(ARGS, jint kind, jint tile, jdouble value, jdouble min, jdouble max, jdouble w, jdouble h, jdouble ref, jboolean live) {
    shared_lock(); char *s = gauge_plan(kind, tile, value, min, max, w, h, ref, live); shared_unlock();
    return jout(env, s);
}
JFN(jstring, gaugeMetrics)(ARGS, jdouble w, jdouble h) { return jout(env, gauge_metrics(w, h)); }
/* Called with (dim, show badge, translucency, fills). */
JFN(void, appearanceSet)(ARGS, jdouble dim, jboolean showBadge, jdouble translucency, jboolean fills) {
    appearance_set(dim, showBadge, translucency, fills);
}
/* Called with (has a badge, has a background, badge aspect). */
JFN(jstring, appearanceJson)(ARGS, jboolean hasBadge, jboolean hasBackground, jdouble aspect) {
    return jout(env, appearance_json(hasBadge, hasBackground, aspect));
}
