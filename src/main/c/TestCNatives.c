/*
 * C side of ej.event.utils.TestCNatives: offers events to the Java event queue as an
 * application's C side would, through the two offering functions below.
 */
#include <jni.h>
#include <stdbool.h>
#include <stdint.h>

#define MAX_TYPE ((1 << 7) - 1)
#define MAX_DATA ((1 << 24) - 1)

static JavaVM* java_vm;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM* vm, void* reserved) {
	java_vm = vm;
	return JNI_VERSION_1_8;
}

/* The JNIEnv of the calling thread. */
static JNIEnv* get_env(void) {
	JNIEnv* env;
	(*java_vm)->GetEnv(java_vm, (void**) &env, JNI_VERSION_1_8);
	return env;
}

/* Calls EventQueue.getInstance().<method>(type, argument); -1 when it throws IllegalArgumentException. */
static int32_t call_event_queue(const char* method, const char* signature, jint type, jvalue argument) {
	JNIEnv* env = get_env();
	jclass queue_class = (*env)->FindClass(env, "ej/event/EventQueue");
	jobject queue = (*env)->CallStaticObjectMethod(env, queue_class,
			(*env)->GetStaticMethodID(env, queue_class, "getInstance", "()Lej/event/EventQueue;"));
	jvalue arguments[] = { { .i = type }, argument };
	(*env)->CallVoidMethodA(env, queue, (*env)->GetMethodID(env, queue_class, method, signature), arguments);
	jthrowable thrown = (*env)->ExceptionOccurred(env);
	if (thrown == NULL) {
		return 0;
	}
	(*env)->ExceptionClear(env);
	if (!(*env)->IsInstanceOf(env, thrown, (*env)->FindClass(env, "java/lang/IllegalArgumentException"))) {
		/* Any other exception goes on to the Java caller. */
		(*env)->Throw(env, thrown);
	}
	return -1;
}

/* Offers an event: 0 when the queue takes it, -1 when the type or the 24-bit data is refused. */
int32_t EVENT_offer_event(int32_t type, int32_t data) {
	jvalue argument = { .i = data };
	return call_event_queue("offerEvent", "(II)V", type, argument);
}

/* Offers length bytes from data as an extended event: 0 when the queue takes it, -1 when the type or the length is
 * refused, checked before any byte is read. */
int32_t EVENT_offer_extended_event(int32_t type, const void* data, int32_t length) {
	if (type < 0 || type > MAX_TYPE || length < 0 || length > MAX_DATA) {
		return -1;
	}
	JNIEnv* env = get_env();
	jbyteArray bytes = (*env)->NewByteArray(env, length);
	(*env)->SetByteArrayRegion(env, bytes, 0, length, data);
	jvalue argument = { .l = bytes };
	return call_event_queue("offerExtendedEvent", "(I[B)V", type, argument);
}

JNIEXPORT jint JNICALL Java_ej_event_utils_TestCNatives_offerEventCApi(JNIEnv* env, jclass natives, jint type,
		jint data) {
	return EVENT_offer_event(type, data);
}

JNIEXPORT jint JNICALL Java_ej_event_utils_TestCNatives_offerExtendedEventCApi(JNIEnv* env, jclass natives,
		jint type, jbyteArray data, jint length) {
	jbyte* bytes = (*env)->GetByteArrayElements(env, data, NULL);
	int32_t result = EVENT_offer_extended_event(type, bytes, length);
	(*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
	return result;
}

/* A native that offers the bytes of a C array of c_type holding the given values. */
#define OFFER_ARRAY(name, c_type, ...) \
	JNIEXPORT void JNICALL Java_ej_event_utils_TestCNatives_##name(JNIEnv* env, jclass natives, jint type) { \
		c_type values[] = { __VA_ARGS__ }; \
		EVENT_offer_extended_event(type, values, sizeof(values)); \
	}

OFFER_ARRAY(offerExtendedBoolean, bool, 1, 0, 1, 1, 0, 1)
OFFER_ARRAY(offerExtendedByte, int8_t, 1, 2, 3, 4, 5, -6)
OFFER_ARRAY(offerExtendedChar, uint16_t, 'a', 'b', 'c')
OFFER_ARRAY(offerExtendedDouble, double, 1.54, 3.20, -7.35)
OFFER_ARRAY(offerExtendedFloat, float, 1.54f, 3.20f, -7.35f)
OFFER_ARRAY(offerExtendedInt, int32_t, 1, 2, 3, -6)
OFFER_ARRAY(offerExtendedLong, int64_t, 4294967296LL, 8589934592LL, -12884901888LL)
OFFER_ARRAY(offerExtendedShort, int16_t, 1, 2, -6)
OFFER_ARRAY(offerExtendedUnsignedByte, uint8_t, 128, 129, 130)
OFFER_ARRAY(offerExtendedUnsignedShort, uint16_t, 32768, 32769, 32770)

JNIEXPORT void JNICALL Java_ej_event_utils_TestCNatives_testAlignment(JNIEnv* env, jclass natives, jint type) {
	struct {
		int8_t byte_value;
		int32_t int_value;
		uint16_t char_value;
		double double_value;
		bool boolean_value;
		uint16_t unsigned_short_value;
		float float_value;
		uint8_t unsigned_byte_value;
		int64_t long_value;
	} event = { 1, 42, 'e', 4.45, 1, 0x8001, 5.42f, 130, 0x300000000LL };
	EVENT_offer_extended_event(type, &event, sizeof(event));
}

JNIEXPORT void JNICALL Java_ej_event_utils_TestCNatives_testNotConsumeAllEventBytes(JNIEnv* env, jclass natives,
		jint type) {
	uint8_t bytes[48];
	for (int i = 0; i < (int) sizeof(bytes); i++) {
		bytes[i] = i;
	}
	EVENT_offer_extended_event(type, bytes, sizeof(bytes));
}
