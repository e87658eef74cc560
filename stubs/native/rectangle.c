/* Stand-in for the native library "rectangle": loads under that name and hands
 * RectangleaHelper.a and .b to the Java class natives.RectangleLibrary (stubs/natives). */
#include <jni.h>

static jobject call(JNIEnv *env, const char *name, const char *sig, jstring x, jstring y) {
    jclass c = (*env)->FindClass(env, "natives/RectangleLibrary");
    if (c == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, name, sig);
    if (m == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, c, m, x, y);
}

JNIEXPORT jstring JNICALL Java_com_zalmedor_greennet_helpers_RectangleaHelper_a(JNIEnv *env, jclass cls, jstring data) {
    return call(env, "a", "(Ljava/lang/String;)Ljava/lang/String;", data, NULL);
}

JNIEXPORT jstring JNICALL Java_com_zalmedor_greennet_helpers_RectangleaHelper_b(JNIEnv *env, jclass cls, jstring data, jstring key) {
    return call(env, "b", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", data, key);
}
