/* Stand-in for the game's native library: it logs what the Java side hands to the game. */
#include <jni.h>

static void logInfo(JNIEnv *env, jstring message)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "native-activity"), message);
}

JNIEXPORT void JNICALL Java_com_rensanex_common_VideoAdsJNI_videoCompleted(JNIEnv *env, jclass clazz, jboolean skipped)
{
    logInfo(env, (*env)->NewStringUTF(env, skipped ? "videoCompleted skipped=true" : "videoCompleted skipped=false"));
}

JNIEXPORT void JNICALL Java_com_rensanex_common_VideoAdsJNI_crash(JNIEnv *env, jclass clazz, jstring error)
{
    jstring prefix = (*env)->NewStringUTF(env, "crash ");
    jclass string = (*env)->GetObjectClass(env, prefix);
    jmethodID concat = (*env)->GetMethodID(env, string, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    logInfo(env, (*env)->CallObjectMethod(env, prefix, concat, error));
}
