/* Helpers of the part-2 JNI entry points: Java strings in and out, and the core lock. */
#ifndef RPMBRIDGE_UTIL_H
#define RPMBRIDGE_UTIL_H

#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include "core/util.h"

#define JFN(ret, name) JNIEXPORT ret JNICALL Java_com_fenmelix_rpmlive_Native_##name
#define ARGS JNIEnv *env, jobject self

/* A malloc'd UTF-8 copy of s, or NULL for a null string. */
static inline char *jstr(JNIEnv *env, jstring s) {
    if (!s) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* A Java string from a malloc'd C string, freeing it; NULL stays null. */
static inline jstring jout(JNIEnv *env, char *s) {
    if (!s) return NULL;
    jstring r = (*env)->NewStringUTF(env, s);
    free(s);
    return r;
}

static inline jbyteArray jbytes(JNIEnv *env, const unsigned char *b, int n) {
    if (!b || n < 0) return NULL;
    jbyteArray r = (*env)->NewByteArray(env, n);
    if (r) (*env)->SetByteArrayRegion(env, r, 0, n, (const jbyte *)b);
    return r;
}

/* A malloc'd copy of a byte array; *n gets its length (0 for null). */
static inline unsigned char *jbytes_in(JNIEnv *env, jbyteArray a, int *n) {
    *n = a ? (*env)->GetArrayLength(env, a) : 0;
    unsigned char *b = malloc(*n + 1);
    if (a && b) (*env)->GetByteArrayRegion(env, a, 0, *n, (jbyte *)b);
    return b;
}

#endif
