/* Stand-in for the native library "eagf": loads under that name and hands MainHelper.b, .f and .k
 * to the Java class natives.EagfLibrary (stubs/natives). */
#include <jni.h>

static jmethodID method(JNIEnv *env, jclass *c, const char *name, const char *sig) {
    *c = (*env)->FindClass(env, "natives/EagfLibrary");
    return *c == NULL ? NULL : (*env)->GetStaticMethodID(env, *c, name, sig);
}

JNIEXPORT jstring JNICALL Java_com_zalmedor_greennet_core_MainHelper_b(JNIEnv *env, jclass cls) {
    jclass c; jmethodID m = method(env, &c, "b", "()Ljava/lang/String;");
    return m == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m);
}

JNIEXPORT jstring JNICALL Java_com_zalmedor_greennet_core_MainHelper_f(JNIEnv *env, jclass cls, jstring str, jint i) {
    jclass c; jmethodID m = method(env, &c, "f", "(Ljava/lang/String;I)Ljava/lang/String;");
    return m == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, str, i);
}

JNIEXPORT jstring JNICALL Java_com_zalmedor_greennet_core_MainHelper_k(JNIEnv *env, jclass cls) {
    jclass c; jmethodID m = method(env, &c, "k", "()Ljava/lang/String;");
    return m == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m);
}
