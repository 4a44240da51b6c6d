/* JNI entry points of the simulated car. */
#include "bridge/bridge_util.h"
#include "core/sim.h"

JFN(jint, simOpen)(ARGS) { core_lock(); int h = sim_open(); core_unlock(); return h; }
JFN(void, simStep)(ARGS, jint h, jdouble seconds) { core_lock(); sim_step(h, seconds); core_unlock(); }
JFN(jdouble, simValue)(ARGS, jint h, jstring channel) {
    char *c = jstr(env, channel);
    core_lock(); double v = sim_value(h, c); core_unlock();
    free(c);
    return v;
}
