/*
 * Native side of the stand-in for the Xamarin.Android runtime (see Runtime.java and README.md):
 * binds Java natives with RegisterNatives to one C function per argument shape, each of which
 * boxes its arguments and calls Runtime.dispatch, which finds the native's name on the stack.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, object_class, integer_class;
static jmethodID dispatch, integer_value_of;

static void call(JNIEnv *env, jobject self, int count, jobject a, jobject b, jobject c)
{
	jobjectArray args = (*env)->NewObjectArray(env, count, object_class, NULL);
	jobject values[] = { a, b, c };
	if (args == NULL)
		return;
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement(env, args, i, values[i]);
	(*env)->CallStaticVoidMethod(env, runtime, dispatch, self, args);
}

static void object_int(JNIEnv *env, jobject self, jobject a, jint b)
{
	jobject boxed = (*env)->CallStaticObjectMethod(env, integer_class, integer_value_of, b);
	if (boxed != NULL)
		call(env, self, 2, a, boxed, NULL);
}

static void object_object(JNIEnv *env, jobject self, jobject a, jobject b)
{
	call(env, self, 2, a, b, NULL);
}

static void object_object_object(JNIEnv *env, jobject self, jobject a, jobject b, jobject c)
{
	call(env, self, 3, a, b, c);
}

static const struct { const char *shape; void *function; } shapes[] = {
	{ "LI", object_int },
	{ "LL", object_object },
	{ "LLL", object_object_object },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass klass, jclass type,
		jstring name, jstring signature, jstring shape)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef(env, klass);
		dispatch = (*env)->GetStaticMethodID(env, klass, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
		object_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
		integer_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Integer"));
		integer_value_of = (*env)->GetStaticMethodID(env, integer_class, "valueOf", "(I)Ljava/lang/Integer;");
	}
	const char *shape_chars = (*env)->GetStringUTFChars(env, shape, NULL);
	void *function = NULL;
	for (size_t i = 0; i < sizeof shapes / sizeof shapes[0]; i++)
		if (strcmp(shapes[i].shape, shape_chars) == 0)
			function = shapes[i].function;
	(*env)->ReleaseStringUTFChars(env, shape, shape_chars);
	if (function == NULL) {
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsupportedOperationException"),
				"no native shape for these arguments");
		return;
	}
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars(env, name, NULL),
		(char *) (*env)->GetStringUTFChars(env, signature, NULL),
		function,
	};
	(*env)->RegisterNatives(env, type, &method, 1);
	(*env)->ReleaseStringUTFChars(env, name, method.name);
	(*env)->ReleaseStringUTFChars(env, signature, method.signature);
}
