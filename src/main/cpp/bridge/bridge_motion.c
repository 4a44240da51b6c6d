/* JNI entry points of the speed fusion and of the GPS meter's UBX stream. */
#include "bridge/bridge_util.h"
#include "core/motion.h"

JFN(jint, fusionOpen)(ARGS) { shared_lock(); int h = fusion_open(); shared_unlock(); return h; }
JFN(void, fusionReset)(ARGS, jint h) { shared_lock(); fusion_reset(h); shared_unlock(); }
/* Called with (speed m/s, speed accuracy m/s, bearing degrees or -1, seconds since the last fix). */
JFN(jdouble, fusionGPS)(ARGS, jint h, jdouble speed, jdouble accuracy, jdouble bearing, jdouble dt) {
    shared_lock(); double v = fusion_gps(h, speed, accuracy, bearing, dt); shared_unlock(); return v;
}
/* Called with (rotation matrix, ax, ay, az, seconds). */
JFN(jdouble, fusionMotion)(ARGS, jint h, jdoubleArray rot, jdouble ax, jdouble ay, jdouble az, jdouble dt) {
    double m[9];
    int n = rot ? (*env)->GetArrayLength(env, rot) : 0;
    if (n > 9) n = 9;
    if (n) (*env)->GetDoubleArrayRegion(env, rot, 0, n, m);
    shared_lock(); double v = fusion_motion(h, m, n, ax, ay, az, dt); shared_unlock(); return v;
}

JFN(jint, ubxOpen)(ARGS) { shared_lock(); int h = ubx_open(); shared_unlock(); return h; }
JFN(void, ubxClose)(ARGS, jint h) { shared_lock(); ubx_close(h); shared_unlock(); }
JFN(jint, ubxAppend)(ARGS, jint h, jbyteArray data, jint length) {
    int n;
    unsigned char *b = jbytes_in(env, data, &n);
    if (length < n) n = length < 0 ? 0 : length;
    shared_lock(); int r = ubx_append(h, b, n); shared_unlock();
    free(b);
    return r;
}
JFN(jdouble, ubxValue)(ARGS, jint h, jint slot) { shared_lock(); double v = ubx_value(h, slot); shared_unlock(); return v; }
