/* JNI entry points of the running extremes. */
#include "bridge/bridge_util.h"
#include "core/trace.h"

JFN(jint, extremesOpen)(ARGS) { shared_lock(); int h = extremes_open(); shared_unlock(); return h; }
/* (handle, time s): the time is not kept */
JFN(void, extremesReset)(ARGS, jint h, jdouble t) { shared_lock(); extremes_reset(h); shared_unlock(); }
/* (handle, channel, value, time s) */
JFN(void, extremesFold)(ARGS, jint h, jstring channel, jdouble v, jdouble t) {
    char *c = jstr(env, channel); shared_lock(); extremes_fold(h, c, v, t); shared_unlock(); free(c);
}
JFN(jstring, extremesSpan)(ARGS, jint h, jstring channel) {
    char *c = jstr(env, channel); shared_lock(); char *s = extremes_span(h, c); shared_unlock(); free(c); return jout(env, s);
}
JFN(void, extremesClose)(ARGS, jint h) { shared_lock(); extremes_close(h); shared_unlock(); }
