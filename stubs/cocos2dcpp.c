/*
 * Stand-in for the game's native code (Cocos2d-x, C++): it implements IKpInterface's native
 * methods and logs through android.util.Log what the game received.
 */
#include <jni.h>
#include <stdio.h>

static void logReceived(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_syverel_Interface_IKpInterface_SendPayFinish(JNIEnv *env, jclass cls, jint count) {
	char text[64];
	snprintf(text, sizeof text, "SendPayFinish %d", count);
	logReceived(env, text);
}

JNIEXPORT void JNICALL Java_com_syverel_Interface_IKpInterface_SendPayErrorCode(JNIEnv *env, jclass cls, jint code) {
	char text[64];
	snprintf(text, sizeof text, "SendPayErrorCode %d", code);
	logReceived(env, text);
}

JNIEXPORT void JNICALL Java_com_syverel_Interface_IKpInterface_SendVideoComplete(JNIEnv *env, jclass cls) {
	logReceived(env, "SendVideoComplete");
}

JNIEXPORT void JNICALL Java_com_syverel_Interface_IKpInterface_SendSplashClick(JNIEnv *env, jclass cls) {
	logReceived(env, "SendSplashClick");
}

JNIEXPORT void JNICALL Java_com_syverel_Interface_IKpInterface_SendSplashComplete(JNIEnv *env, jclass cls) {
	logReceived(env, "SendSplashComplete");
}
