/* JNI entry points of the track browser, SSM2, the sweep, trouble codes and their clearing, and density
 * altitude. */
#include "bridge/bridge_util.h"
#include "core/clear.h"
#include "core/ssm2.h"
#include "core/tracks.h"

JFN(jstring, trackStates)(ARGS) { return jout(env, track_states()); }
JFN(jstring, tracksInState)(ARGS, jstring state) { char *s = jstr(env, state); jstring r = jout(env, tracks_in_state(s)); free(s); return r; }
JFN(jstring, trackHere)(ARGS, jdouble lat, jdouble lon) { return jout(env, track_here(lat, lon)); }
JFN(jstring, trackPath)(ARGS, jstring name, jdouble w, jdouble h) { char *s = jstr(env, name); jstring r = jout(env, track_path(s, w, h)); free(s); return r; }

JFN(jstring, ssm2Opcodes)(ARGS) { return jout(env, ssm2_opcodes()); }
JFN(jstring, ssm2Identity)(ARGS, jbyteArray data, jstring opcode) {
    int n;
    unsigned char *p = jbytes_in(env, data, &n);
    char *o = jstr(env, opcode);
    jstring r = jout(env, ssm2_identity(p, n, o));
    free(p); free(o);
    return r;
}
JFN(jstring, ssm2ReadRequest)(ARGS, jintArray addresses) {
    int n = addresses ? (*env)->GetArrayLength(env, addresses) : 0;
    jint a[8];
    if (n > 8) return NULL;
    if (n) (*env)->GetIntArrayRegion(env, addresses, 0, n, a);
    int b[8];
    for (int i = 0; i < n; i++) b[i] = a[i];
    return jout(env, ssm2_read_request(b, n));
}
/* out[0] gets the byte count, or -2 refused, -3 not SSM2, -1 unusable. */
JFN(jbyteArray, ssm2ReadReply)(ARGS, jbyteArray reply, jint count, jintArray out) {
    int n, len, why;
    unsigned char *p = jbytes_in(env, reply, &n);
    unsigned char *d = ssm2_read_reply(p, n, count, &len, &why);
    jint w = why;
    if (out && (*env)->GetArrayLength(env, out) > 0) (*env)->SetIntArrayRegion(env, out, 0, 1, &w);
    jbyteArray r = d ? jbytes(env, d, len) : NULL;
    free(p); free(d);
    return r;
}
/* Called with (channel index, bytes read so far). */
JFN(jint, ssm2NextOffset)(ARGS, jint channel, jbyteArray frame) { return ssm2_next_offset(channel, frame ? (*env)->GetArrayLength(env, frame) : 0); }
JFN(jbyteArray, ssm2Assemble)(ARGS, jint channel, jbyteArray frame) {
    int n, len;
    unsigned char *p = jbytes_in(env, frame, &n);
    unsigned char *d = ssm2_assemble(channel, p, n, &len);
    jbyteArray r = d ? jbytes(env, d, len) : NULL;
    free(p); free(d);
    return r;
}
JFN(jstring, sweepMatch)(ARGS, jint end, jint start, jdouble low, jdouble high) { return jout(env, sweep_match(end, start, low, high)); }

JFN(jdouble, clearAuthorise)(ARGS, jdouble mph) { return clear_authorise(mph); }
JFN(jstring, clearInterpret)(ARGS, jbyteArray reply) {
    int n;
    unsigned char *p = jbytes_in(env, reply, &n);
    jstring r = jout(env, clear_interpret(p, n));
    free(p);
    return r;
}
JFN(jstring, clearVerified)(ARGS, jstring codes, jboolean replied) {
    char *c = jstr(env, codes); jstring r = jout(env, clear_verified(c, replied)); free(c); return r;
}
JFN(jstring, dtcExplain)(ARGS, jstring code, jstring make) {
    char *c = jstr(env, code), *m = jstr(env, make); jstring r = jout(env, dtc_explain(c, m)); free(c); free(m); return r;
}
/* (barometric pressure kPa, intake air temperature deg C) */
JFN(jdouble, densityAltitude)(ARGS, jdouble kpa, jdouble celsius) { return density_altitude(kpa, celsius); }
