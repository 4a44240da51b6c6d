/* JNI entry points of the channel histories (graph) and the running extremes. */
#include "bridge/bridge_util.h"
#include "core/trace.h"

JFN(jint, traceOpen)(ARGS) { shared_lock(); int h = trace_open(); shared_unlock(); return h; }
JFN(void, traceIngest)(ARGS, jint h, jstring channel, jdouble t, jdouble v) {
    char *c = jstr(env, channel); shared_lock(); trace_ingest(h, c, t, v); shared_unlock(); free(c);
}
static jstring points(JNIEnv *env, jint h, jstring channel, jint max, double span) {
    char *c = jstr(env, channel); shared_lock(); char *s = trace_points(h, c, max, span); shared_unlock(); free(c); return jout(env, s);
}
static jstring extent(JNIEnv *env, jint h, jstring channel, double span) {
    char *c = jstr(env, channel); shared_lock(); char *s = trace_extent(h, c, span); shared_unlock(); free(c); return jout(env, s);
}
JFN(jstring, tracePoints)(ARGS, jint h, jstring channel, jint max) { return points(env, h, channel, max, 0); }
JFN(jstring, tracePointsSpan)(ARGS, jint h, jstring channel, jint max, jdouble span) { return points(env, h, channel, max, span); }
JFN(jstring, traceExtent)(ARGS, jint h, jstring channel) { return extent(env, h, channel, 0); }
JFN(jstring, traceExtentSpan)(ARGS, jint h, jstring channel, jdouble span) { return extent(env, h, channel, span); }

JFN(jint, extremesOpen)(ARGS) { shared_lock(); int h = extremes_open(); shared_unlock(); return h; }
JFN(jint, extremesCount)(ARGS, jint h) { shared_lock(); int n = extremes_count(h); shared_unlock(); return n; }
JFN(void, extremesReset)(ARGS, jint h, jdouble t) { shared_lock(); extremes_reset(h, t); shared_unlock(); }
JFN(jdouble, extremesResetAt)(ARGS, jint h) { shared_lock(); double t = extremes_reset_at(h); shared_unlock(); return t; }
/* (handle, channel, value, time) */
JFN(void, extremesFold)(ARGS, jint h, jstring channel, jdouble v, jdouble t) {
    char *c = jstr(env, channel); shared_lock(); extremes_fold(h, c, v, t); shared_unlock(); free(c);
}
JFN(jstring, extremesSpan)(ARGS, jint h, jstring channel) {
    char *c = jstr(env, channel); shared_lock(); char *s = extremes_span(h, c); shared_unlock(); free(c); return jout(env, s);
}
JFN(void, extremesClose)(ARGS, jint h) { shared_lock(); extremes_close(h); shared_unlock(); }
