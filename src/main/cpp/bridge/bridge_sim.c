/* JNI entry points of the simulated car. */
#include "bridge/bridge_util.h"
#include "core/sim.h"

JFN(jint, simOpen)(ARGS) { shared_lock(); int h = sim_open(); shared_unlock(); return h; }
JFN(void, simStep)(ARGS, jint h, jdouble seconds) { shared_lock(); sim_step(h, seconds); shared_unlock(); }
JFN(jdouble, simValue)(ARGS, jint h, jstring channel) {
    char *c = jstr(env, channel);
    shared_lock(); double v = sim_value(h, c); shared_unlock();
    free(c);
    return v;
}
JFN(void, simClose)(ARGS, jint h) { shared_lock(); sim_close(h); shared_unlock(); }
JFN(jdouble, simInterval)(ARGS) { return sim_interval(); }
