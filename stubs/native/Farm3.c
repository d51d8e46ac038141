/*
 * Stand-in for the native game (libFarm3.so): the game itself is native and is not rebuilt here.
 * Only the JNI functions that the Java side declares; each prints one line naming the call and its
 * arguments.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *call, jstring s, const char *rest)
{
	const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	printf("Farm3: %s(%s%s)\n", call, c ? c : "null", rest);
	fflush(stdout);
	if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT void JNICALL Java_ru_norrivik_engine_graphics_EngineRenderer_nativeInit(JNIEnv *env, jclass cls)
{
	printf("Farm3: nativeInit()\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_ru_norrivik_engine_graphics_EngineRenderer_nativeResize(JNIEnv *env, jclass cls, jint width, jint height)
{
	printf("Farm3: nativeResize(%d, %d)\n", (int)width, (int)height);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_ru_norrivik_engine_graphics_EngineRenderer_nativeRender(JNIEnv *env, jclass cls)
{
	printf("Farm3: nativeRender()\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_ru_norrivik_payment_listeners_NativeListener_onSent(JNIEnv *env, jobject obj, jstring name)
{
	say(env, "onSent", name, "");
}

JNIEXPORT void JNICALL Java_ru_norrivik_payment_listeners_NativeListener_onPurchase(JNIEnv *env, jobject obj, jstring name, jint quantity)
{
	char rest[32];
	snprintf(rest, sizeof rest, ", %d", (int)quantity);
	say(env, "onPurchase", name, rest);
}

JNIEXPORT void JNICALL Java_ru_norrivik_payment_listeners_NativeListener_onError(JNIEnv *env, jobject obj, jstring name, jint code, jstring message)
{
	const char *m = message ? (*env)->GetStringUTFChars(env, message, NULL) : NULL;
	char rest[256];
	snprintf(rest, sizeof rest, ", %d, %s", (int)code, m ? m : "null");
	if (m) (*env)->ReleaseStringUTFChars(env, message, m);
	say(env, "onError", name, rest);
}

JNIEXPORT void JNICALL Java_ru_norrivik_payment_listeners_NativeListener_onCancel(JNIEnv *env, jobject obj, jstring name)
{
	say(env, "onCancel", name, "");
}
