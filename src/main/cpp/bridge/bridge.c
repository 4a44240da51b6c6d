/* JNI entry points of com.fenmelix.rpmlive.Native, handing on to the shared core: the OBD path,
 * the adapter's text, storage and preferences. */
#include <jni.h>
#include <stdlib.h>
#include "core/core.h"

#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_com_fenmelix_rpmlive_Native_##name

/* Java string -> malloc'd C string (NULL for null) */
static char *cstr(JNIEnv *env, jstring s) {
    if (!s) return NULL;
    const char *u = (*env)->GetStringUTFChars(env, s, NULL);
    char *c = core_strdup(u);
    (*env)->ReleaseStringUTFChars(env, s, u);
    return c;
}

/* takes ownership of a malloc'd C string */
static jstring jstr(JNIEnv *env, char *s) {
    if (!s) return NULL;
    jstring j = (*env)->NewStringUTF(env, s);
    free(s);
    return j;
}

static unsigned char *bytes(JNIEnv *env, jbyteArray a, int *len) {
    *len = a ? (*env)->GetArrayLength(env, a) : 0;
    unsigned char *b = malloc(*len + 1);
    if (*len) (*env)->GetByteArrayRegion(env, a, 0, *len, (jbyte *)b);
    return b;
}

static int *ints(JNIEnv *env, jintArray a, int *len) {
    *len = a ? (*env)->GetArrayLength(env, a) : 0;
    int *v = malloc(sizeof *v * (*len + 1));
    if (*len) (*env)->GetIntArrayRegion(env, a, 0, *len, (jint *)v);
    return v;
}

static void put_out(JNIEnv *env, jobjectArray out, char *s) {
    if (out && (*env)->GetArrayLength(env, out) > 0) (*env)->SetObjectArrayElement(env, out, 0, jstr(env, s));
    else free(s);
}

NATIVE(jint, channelCount)(JNIEnv *env, jobject self) { return core_channel_count; }

NATIVE(jdouble, decode)(JNIEnv *env, jobject self, jint index, jbyteArray reply) {
    int n;
    unsigned char *b = bytes(env, reply, &n);
    double v = core_decode(index, b, n);
    free(b);
    return v;
}

NATIVE(jint, framerOpen)(JNIEnv *env, jobject self) { return core_framer_open(); }
NATIVE(void, framerClose)(JNIEnv *env, jobject self, jint h) { core_framer_close(h); }
NATIVE(void, framerReset)(JNIEnv *env, jobject self, jint h) { core_framer_reset(h); }

NATIVE(void, framerAppend)(JNIEnv *env, jobject self, jint h, jbyteArray a, jint length) {
    int n;
    unsigned char *b = bytes(env, a, &n);
    core_framer_append(h, b, length < n ? length : n);
    free(b);
}

NATIVE(jstring, framerTake)(JNIEnv *env, jobject self, jint h) { return jstr(env, core_framer_take(h)); }

NATIVE(jstring, faults)(JNIEnv *env, jobject self, jbyteArray payload, jint mode) {
    int n;
    unsigned char *b = bytes(env, payload, &n);
    char *s = core_faults(b, n, mode);
    free(b);
    return jstr(env, s);
}

NATIVE(jstring, codesInReply)(JNIEnv *env, jobject self, jstring reply, jint mode) {
    char *r = cstr(env, reply), *s = core_codes_in_reply(r, mode);
    free(r);
    return jstr(env, s);
}

NATIVE(jbyteArray, payload)(JNIEnv *env, jobject self, jstring frames) {
    char *f = cstr(env, frames);
    unsigned char *p;
    int n = core_payload(f, &p);
    free(f);
    jbyteArray a = (*env)->NewByteArray(env, n);
    if (n) (*env)->SetByteArrayRegion(env, a, 0, n, (jbyte *)p);
    free(p);
    return a;
}

NATIVE(jstring, vehicleInfo)(JNIEnv *env, jobject self, jbyteArray payload, jboolean commercial) {
    int n;
    unsigned char *b = bytes(env, payload, &n);
    char *s = core_vehicle_info(b, n, commercial);
    free(b);
    return jstr(env, s);
}

NATIVE(jstring, securityGateway)(JNIEnv *env, jobject self, jstring vin) {
    char *v = cstr(env, vin), *s = core_security_gateway(v);
    free(v);
    return jstr(env, s);
}

NATIVE(jstring, readiness)(JNIEnv *env, jobject self, jstring text) {
    char *t = cstr(env, text), *s = core_readiness(t);
    free(t);
    return jstr(env, s);
}

NATIVE(jint, obd2BatchPIDs)(JNIEnv *env, jobject self, jint limit) { return core_batch_pids(limit); }

NATIVE(jstring, obd2BatchRequest)(JNIEnv *env, jobject self, jintArray pids) {
    int n, *v = ints(env, pids, &n);
    char *s = core_batch_request(v, n);
    free(v);
    return jstr(env, s);
}

NATIVE(jstring, obd2BatchReply)(JNIEnv *env, jobject self, jintArray pids, jstring reply) {
    int n, *v = ints(env, pids, &n);
    char *r = cstr(env, reply), *s = core_batch_reply(v, n, r);
    free(v);
    free(r);
    return jstr(env, s);
}

NATIVE(jstring, derive)(JNIEnv *env, jobject self, jstring name, jstring inputs, jdouble a, jdouble b) {
    char *r = cstr(env, name), *v = cstr(env, inputs), *s = core_derive(r, v, a, b);
    free(r);
    free(v);
    return jstr(env, s);
}

NATIVE(jint, t1Judge)(JNIEnv *env, jobject self, jbyteArray pid, jbyteArray reply, jobjectArray volts) {
    int pn, rn;
    unsigned char *p = bytes(env, pid, &pn), *r = bytes(env, reply, &rn);
    char *text;
    int verdict = core_t1_judge(p, pn, r, rn, &text);
    put_out(env, volts, text);
    free(p);
    free(r);
    return verdict;
}

NATIVE(jint, t1Address)(JNIEnv *env, jobject self) { return core_t1_address(); }
NATIVE(jint, t1Attempts)(JNIEnv *env, jobject self) { return core_t1_attempts(); }

NATIVE(jstring, bleJudge)(JNIEnv *env, jobject self, jint rssi, jint changes) { return jstr(env, core_ble_judge(rssi, changes)); }

NATIVE(jstring, monitorFrame)(JNIEnv *env, jobject self, jstring line) {
    char *l = cstr(env, line), *s = core_monitor_frame(l);
    free(l);
    return jstr(env, s);
}

NATIVE(jint, listenHeard)(JNIEnv *env, jobject self, jstring line) {
    char *l = cstr(env, line);
    int v = core_listen_heard(l);
    free(l);
    return v;
}

NATIVE(void, storageInstall)(JNIEnv *env, jobject self, jstring root) {
    char *r = cstr(env, root);
    core_set_root(r);
    free(r);
}

NATIVE(jint, tracksLoad)(JNIEnv *env, jobject self) { return core_tracks_load(); }

NATIVE(jstring, prefString)(JNIEnv *env, jobject self, jstring key) {
    char *k = cstr(env, key), *s = core_pref(k);
    free(k);
    return jstr(env, s);
}

NATIVE(void, setPrefString)(JNIEnv *env, jobject self, jstring key, jstring value) {
    char *k = cstr(env, key), *v = cstr(env, value);
    core_set_pref(k, v);
    free(k);
    free(v);
}
