/* JNI entry points of the run timer, the run-file import and the speed intervals. */
#include "bridge/bridge_util.h"
#include "core/intervals.h"
#include "core/run.h"

JFN(jint, runOpen)(ARGS) { shared_lock(); int h = run_open(); shared_unlock(); return h; }
JFN(void, runReset)(ARGS, jint h) { shared_lock(); run_reset(h); shared_unlock(); }
JFN(void, runArm)(ARGS, jint h, jdouble t) { shared_lock(); run_arm(h, t); shared_unlock(); }
/* Every caller passes the speed first, then the time. */
JFN(void, runIngest)(ARGS, jint h, jdouble mph, jdouble t) { shared_lock(); run_ingest(h, mph, t); shared_unlock(); }
JFN(void, runCheck)(ARGS, jint h, jdouble now, jboolean car, jboolean phone, jboolean meter) {
    shared_lock(); run_check(h, now, car, phone, meter); shared_unlock();
}
JFN(jint, runState)(ARGS, jint h) { shared_lock(); int s = run_state(h); shared_unlock(); return s; }
JFN(jstring, runReason)(ARGS, jint h) { shared_lock(); char *s = run_reason(h); shared_unlock(); return jout(env, s); }
JFN(jdouble, runValue)(ARGS, jint h, jint slot) { shared_lock(); double v = run_value(h, slot); shared_unlock(); return v; }

JFN(jint, importDragy)(ARGS, jstring file, jobjectArray out) {
    char *text = jstr(env, file), *msg = NULL;
    shared_lock();
    int h = run_import(text, &msg);
    shared_unlock();
    free(text);
    if (out && (*env)->GetArrayLength(env, out) > 0) (*env)->SetObjectArrayElement(env, out, 0, jout(env, msg));
    else free(msg);
    return h;
}

JFN(jint, intervalsOpen)(ARGS) { shared_lock(); int h = intervals_open(); shared_unlock(); return h; }
JFN(jint, intervalsCount)(ARGS) { return intervals_count(); }
JFN(jstring, intervalName)(ARGS, jint i) { return jout(env, interval_name(i)); }
JFN(void, intervalsIngest)(ARGS, jint h, jdouble mph, jdouble t) { shared_lock(); intervals_ingest(h, mph, t); shared_unlock(); }
JFN(jstring, intervalsRecent)(ARGS, jint h) { shared_lock(); char *s = intervals_recent(h); shared_unlock(); return jout(env, s); }
JFN(void, intervalsAction)(ARGS, jint h, jint a) { shared_lock(); intervals_action(h, a); shared_unlock(); }
JFN(jdouble, intervalBest)(ARGS, jint h, jint i) { shared_lock(); double v = interval_best(h, i); shared_unlock(); return v; }
JFN(void, runClose)(ARGS, jint h) { shared_lock(); run_close(h); shared_unlock(); }
JFN(void, intervalsClose)(ARGS, jint h) { shared_lock(); intervals_close(h); shared_unlock(); }
