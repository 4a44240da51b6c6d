/* JNI entry points of the run timer, the run-file import and the speed intervals. */
#include "bridge/bridge_util.h"
#include "core/intervals.h"
#include "core/run.h"

JFN(jint, runOpen)(ARGS) { core_lock(); int h = run_open(); core_unlock(); return h; }
JFN(void, runReset)(ARGS, jint h) { core_lock(); run_reset(h); core_unlock(); }
JFN(void, runArm)(ARGS, jint h, jdouble t) { core_lock(); run_arm(h, t); core_unlock(); }
/* Declared (time, speed); every caller passes the speed first, then the time. */
JFN(void, runIngest)(ARGS, jint h, jdouble mph, jdouble t) { core_lock(); run_ingest(h, mph, t); core_unlock(); }
JFN(void, runCheck)(ARGS, jint h, jdouble now, jboolean car, jboolean phone, jboolean meter) {
    core_lock(); run_check(h, now, car, phone, meter); core_unlock();
}
JFN(jint, runState)(ARGS, jint h) { core_lock(); int s = run_state(h); core_unlock(); return s; }
JFN(jstring, runReason)(ARGS, jint h) { core_lock(); char *s = run_reason(h); core_unlock(); return jout(env, s); }
JFN(jdouble, runValue)(ARGS, jint h, jint slot) { core_lock(); double v = run_value(h, slot); core_unlock(); return v; }

JFN(jint, importDragy)(ARGS, jstring file, jobjectArray out) {
    char *text = jstr(env, file), *msg = NULL;
    core_lock();
    int h = run_import(text, &msg);
    core_unlock();
    free(text);
    if (out && (*env)->GetArrayLength(env, out) > 0) (*env)->SetObjectArrayElement(env, out, 0, jout(env, msg));
    else free(msg);
    return h;
}

JFN(jint, intervalsOpen)(ARGS) { core_lock(); int h = intervals_open(); core_unlock(); return h; }
JFN(jint, intervalsCount)(ARGS) { return intervals_count(); }
JFN(jstring, intervalName)(ARGS, jint i) { return jout(env, interval_name(i)); }
JFN(void, intervalsIngest)(ARGS, jint h, jdouble mph, jdouble t) { core_lock(); intervals_ingest(h, mph, t); core_unlock(); }
JFN(jstring, intervalsRecent)(ARGS, jint h) { core_lock(); char *s = intervals_recent(h); core_unlock(); return jout(env, s); }
JFN(void, intervalsAction)(ARGS, jint h, jint a) { core_lock(); intervals_action(h, a); core_unlock(); }
JFN(jdouble, intervalBest)(ARGS, jint h, jint i) { core_lock(); double v = interval_best(h, i); core_unlock(); return v; }
