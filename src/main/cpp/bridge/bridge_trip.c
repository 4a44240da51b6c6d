/* JNI entry points of the trip computer. */
#include "bridge/bridge_util.h"
#include "core/trip.h"

JFN(jint, tripOpen)(ARGS) { shared_lock(); int h = trip_open(); shared_unlock(); return h; }
JFN(void, tripReset)(ARGS, jint h) { shared_lock(); trip_reset(h); shared_unlock(); }
/* (speed mph, mass airflow g/s, time s) */
JFN(void, tripIngest)(ARGS, jint h, jdouble mph, jdouble maf, jdouble t) { shared_lock(); trip_ingest(h, mph, maf, t); shared_unlock(); }
JFN(void, tripSet)(ARGS, jint h, jint reg, jdouble v) { shared_lock(); trip_set(h, reg, v); shared_unlock(); }
JFN(jdouble, tripSetting)(ARGS, jint h, jint reg, jdouble arg) { shared_lock(); double r = trip_setting(h, reg, arg); shared_unlock(); return r; }
JFN(void, tripUseTank)(ARGS, jint h, jstring tank) {
    char *t = jstr(env, tank);
    shared_lock(); trip_use_tank(h, t); shared_unlock();
    free(t);
}
JFN(jdouble, tripValue)(ARGS, jint h, jint sel) { shared_lock(); double r = trip_value(h, sel); shared_unlock(); return r; }
JFN(void, tripClose)(ARGS, jint h) { shared_lock(); trip_close(h); shared_unlock(); }
