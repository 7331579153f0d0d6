#include <jni.h>

/* The SecurePreferences password stays in native code; it is this project's own value. */
JNIEXPORT jstring JNICALL
Java_net_telbelor_sindibadservices_utils_SecurePrefManagerKey_stringFromJNI(JNIEnv *env, jclass clazz) {
    static const char key[] = "sindibad-services-detailuser-2020";
    return (*env)->NewStringUTF(env, key);
}
