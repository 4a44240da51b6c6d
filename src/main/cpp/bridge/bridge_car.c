/* JNI entry points of the dyno and the garage. */
#include "bridge/bridge_util.h"
#include "core/dyno.h"
#include "core/garage.h"

JFN(jint, dynoOpen)(ARGS) { core_lock(); int h = dyno_open(); core_unlock(); return h; }
/* Called with (readings "channel<TAB>value" lines, meter speed or NaN, seconds). */
JFN(void, dynoFrame)(ARGS, jint h, jstring readings, jdouble meter, jdouble t) {
    char *r = jstr(env, readings); core_lock(); dyno_frame(h, r, meter, t); core_unlock(); free(r);
}
JFN(jstring, dynoReason)(ARGS, jint h) { core_lock(); char *s = dyno_reason(h); core_unlock(); return jout(env, s); }
JFN(void, dynoClear)(ARGS, jint h) { core_lock(); dyno_clear(h); core_unlock(); }
JFN(jdouble, dynoValue)(ARGS, jint h, jint slot) { core_lock(); double v = dyno_value(h, slot); core_unlock(); return v; }
JFN(jstring, dynoCurve)(ARGS, jint h) { core_lock(); char *s = dyno_curve(h); core_unlock(); return jout(env, s); }

JFN(jint, garageOpen)(ARGS) { core_lock(); int h = garage_open(); core_unlock(); return h; }
JFN(jstring, garageJson)(ARGS, jint h) { core_lock(); char *s = garage_json(h); core_unlock(); return jout(env, s); }
/* (garage, board, make, model, year, trim, SSM2 capable) */
JFN(jint, garageArrive)(ARGS, jint h, jint board, jstring make, jstring model, jstring year, jstring trim, jboolean ssm2) {
    char *a = jstr(env, make), *b = jstr(env, model), *c = jstr(env, year), *d = jstr(env, trim);
    core_lock(); int r = garage_arrive(h, board, a, b, c, d, ssm2); core_unlock();
    free(a); free(b); free(c); free(d);
    return r;
}
/* (garage, board, action: 0 make current, 1 forget, car id) */
JFN(jint, garageAct)(ARGS, jint h, jint board, jint action, jstring id) {
    char *i = jstr(env, id); core_lock(); int r = garage_act(h, board, action, i); core_unlock(); free(i); return r;
}
/* Called with (garage, board, source car id, destination car id). */
JFN(jint, garageCopy)(ARGS, jint h, jint board, jstring from, jstring to) {
    char *a = jstr(env, from), *b = jstr(env, to);
    core_lock(); int r = garage_copy(h, board, a, b); core_unlock();
    free(a); free(b);
    return r;
}
/* Declared (vehicle, plate, vin); called with (garage, car id, new name). */
JFN(void, garageRename)(ARGS, jint h, jstring id, jstring name) {
    char *a = jstr(env, id), *b = jstr(env, name);
    core_lock(); garage_rename(h, a, b); core_unlock();
    free(a); free(b);
}
