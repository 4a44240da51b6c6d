/* JNI entry points of the channel histories (graph) and the running extremes. */
#include "bridge/bridge_util.h"
#include "core/trace.h"

JFN(jint, traceOpen)(ARGS) { core_lock(); int h = trace_open(); core_unlock(); return h; }
JFN(void, traceIngest)(ARGS, jint h, jstring channel, jdouble t, jdouble v) {
    char *c = jstr(env, channel); core_lock(); trace_ingest(h, c, t, v); core_unlock(); free(c);
}
static jstring points(JNIEnv *env, jint h, jstring channel, jint max, double span) {
    char *c = jstr(env, channel); core_lock(); char *s = trace_points(h, c, max, span); core_unlock(); free(c); return jout(env, s);
}
static jstring extent(JNIEnv *env, jint h, jstring channel, double span) {
    char *c = jstr(env, channel); core_lock(); char *s = trace_extent(h, c, span); core_unlock(); free(c); return jout(env, s);
}
JFN(jstring, tracePoints)(ARGS, jint h, jstring channel, jint max) { return points(env, h, channel, max, 0); }
JFN(jstring, tracePointsSpan)(ARGS, jint h, jstring channel, jint max, jdouble span) { return points(env, h, channel, max, span); }
JFN(jstring, traceExtent)(ARGS, jint h, jstring channel) { return extent(env, h, channel, 0); }
JFN(jstring, traceExtentSpan)(ARGS, jint h, jstring channel, jdouble span) { return extent(env, h, channel, span); }

JFN(jint, extremesOpen)(ARGS) { core_lock(); int h = extremes_open(); core_unlock(); return h; }
JFN(jint, extremesCount)(ARGS, jint h) { core_lock(); int n = extremes_count(h); core_unlock(); return n; }
JFN(void, extremesReset)(ARGS, jint h, jdouble t) { core_lock(); extremes_reset(h, t); core_unlock(); }
JFN(jdouble, extremesResetAt)(ARGS, jint h) { core_lock(); double t = extremes_reset_at(h); core_unlock(); return t; }
/* (handle, channel, value, time) */
JFN(void, extremesFold)(ARGS, jint h, jstring channel, jdouble v, jdouble t) {
    char *c = jstr(env, channel); core_lock(); extremes_fold(h, c, v, t); core_unlock(); free(c);
}
JFN(jstring, extremesSpan)(ARGS, jint h, jstring channel) {
    char *c = jstr(env, channel); core_lock(); char *s = extremes_span(h, c); core_unlock(); free(c); return jout(env, s);
}
