/* JNI entry points of the trip computer. */
#include "bridge/bridge_util.h"
#include "core/trip.h"

JFN(jint, tripOpen)(ARGS) { core_lock(); int h = trip_open(); core_unlock(); return h; }
JFN(void, tripReset)(ARGS, jint h) { core_lock(); trip_reset(h); core_unlock(); }
/* (speed mph, mass airflow g/s, time s) */
JFN(void, tripIngest)(ARGS, jint h, jdouble mph, jdouble maf, jdouble t) { core_lock(); trip_ingest(h, mph, maf, t); core_unlock(); }
JFN(void, tripSet)(ARGS, jint h, jint reg, jdouble v) { core_lock(); trip_set(h, reg, v); core_unlock(); }
JFN(jdouble, tripSetting)(ARGS, jint h, jint reg, jdouble arg) { core_lock(); double r = trip_setting(h, reg, arg); core_unlock(); return r; }
JFN(void, tripUseTank)(ARGS, jint h, jstring tank) {
    char *t = jstr(env, tank);
    core_lock(); trip_use_tank(h, t); core_unlock();
    free(t);
}
JFN(jdouble, tripValue)(ARGS, jint h, jint sel) { core_lock(); double r = trip_value(h, sel); core_unlock(); return r; }
