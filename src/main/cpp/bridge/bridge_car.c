/* JNI entry points of the dyno and the garage. */
#include "bridge/bridge_util.h"
#include "core/dyno.h"
#include "core/garage.h"

JFN(jint, dynoOpen)(ARGS) { shared_lock(); int h = dyno_open(); shared_unlock(); return h; }
/* Called with (readings "channel<TAB>value" lines, meter speed or NaN, seconds). */
JFN(void, dynoFrame)(ARGS, jint h, jstring readings, jdouble meter, jdouble t) {
    char *r = jstr(env, readings); shared_lock(); dyno_frame(h, r, meter, t); shared_unlock(); free(r);
}
JFN(jstring, dynoReason)(ARGS, jint h) { shared_lock(); char *s = dyno_reason(h); shared_unlock(); return jout(env, s); }
JFN(void, dynoClear)(ARGS, jint h) { shared_lock(); dyno_clear(h); shared_unlock(); }
JFN(jdouble, dynoValue)(ARGS, jint h, jint slot) { shared_lock(); double v = dyno_value(h, slot); shared_unlock(); return v; }
JFN(jstring, dynoCurve)(ARGS, jint h) { shared_lock(); char *s = dyno_curve(h); shared_unlock(); return jout(env, s); }
JFN(jstring, dynoVehicle)(ARGS, jint h) { shared_lock(); char *s = dyno_vehicle(h); shared_unlock(); return jout(env, s); }
JFN(jstring, dynoRuns)(ARGS, jint h) { shared_lock(); char *s = dyno_runs(h); shared_unlock(); return jout(env, s); }

JFN(jint, garageOpen)(ARGS) { shared_lock(); int h = garage_open(); shared_unlock(); return h; }
JFN(jstring, garageJson)(ARGS, jint h) { shared_lock(); char *s = garage_json(h); shared_unlock(); return jout(env, s); }
/* (garage, board, make, model, year, trim, SSM2 capable) */
JFN(jint, garageArrive)(ARGS, jint h, jint board, jstring make, jstring model, jstring year, jstring trim, jboolean ssm2) {
    char *a = jstr(env, make), *b = jstr(env, model), *c = jstr(env, year), *d = jstr(env, trim);
    shared_lock(); int r = garage_arrive(h, board, a, b, c, d, ssm2); shared_unlock();
    free(a); free(b); free(c); free(d);
    return r;
}
/* (garage, board, action: 0 forget (UiActionTask 7, the forget dialog's confirm), 1 make current (ActionRunnable 6), car id) */
JFN(jint, garageAct)(ARGS, jint h, jint board, jint action, jstring id) {
    char *i = jstr(env, id); shared_lock(); int r = garage_act(h, board, action, i); shared_unlock(); free(i); return r;
}
/* Called with (garage, board, source car id, destination car id). */
JFN(jint, garageCopy)(ARGS, jint h, jint board, jstring from, jstring to) {
    char *a = jstr(env, from), *b = jstr(env, to);
    shared_lock(); int r = garage_copy(h, board, a, b); shared_unlock();
    free(a); free(b);
    return r;
}
/* Called with (garage, car id, new name). */
JFN(void, garageRename)(ARGS, jint h, jstring id, jstring name) {
    char *a = jstr(env, id), *b = jstr(env, name);
    shared_lock(); garage_rename(h, a, b); shared_unlock();
    free(a); free(b);
}
/* Called with (garage, the vPIC answer, region). */
JFN(jstring, vehicleLookupApply)(ARGS, jint h, jstring json, jstring region) {
    char *j = jstr(env, json), *r = jstr(env, region);
    shared_lock(); char *s = garage_lookup_apply(h, j, r); shared_unlock();
    free(j); free(r);
    return jout(env, s);
}
JFN(void, dynoClose)(ARGS, jint h) { shared_lock(); dyno_close(h); shared_unlock(); }
JFN(void, garageClose)(ARGS, jint h) { shared_lock(); garage_close(h); shared_unlock(); }
