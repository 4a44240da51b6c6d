/* JNI entry points of the spoken warnings. */
#include "bridge/bridge_util.h"
#include "core/warnings.h"

JFN(jint, warningsOpen)(ARGS) { shared_lock(); int h = warnings_open(); shared_unlock(); return h; }
JFN(void, warningsClose)(ARGS, jint h) { shared_lock(); warnings_close(h); shared_unlock(); }
/* (handle, "channel<TAB>value" lines, muted, "channel<TAB>limit<TAB>below" lines) */
JFN(jstring, warningsNext)(ARGS, jint h, jstring values, jboolean muted, jstring limits) {
    char *v = jstr(env, values), *l = jstr(env, limits);
    shared_lock(); char *s = warnings_next(h, v, muted, l); shared_unlock();
    free(v); free(l);
    return jout(env, s);
}
