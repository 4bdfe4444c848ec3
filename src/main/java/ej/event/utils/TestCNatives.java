package ej.event.utils;

/** Utilities native methods for the C extended event API. */
public class TestCNatives {

	static {
		System.loadLibrary("testcnatives");
	}

	/**
	 * Holds only static native entry points and is never instantiated.
	 */
	private TestCNatives() {
	}

	/**
	 * Same inputs as offerExtendedEventCApi but with no data buffer. The returned int comes from
	 * the native side and is handed back unchanged. The element counts in the docs below are
	 * ALIGNED_TEST_DATA_LENGTH bytes divided by the type size. For example, 48 bytes give 48
	 * booleans or 48 bytes, and 12 ints or 12 floats when SIZE_OF_INT and SIZE_OF_FLOAT are 4.
	 * Each offer method below takes the event type as its only argument. The listener is told
	 * which array to build through TestEventListener's eventListenerType, not through these calls.
	 */
	public static native int offerEventCApi(int type, int data);

	/**
	 * Tests data content while reading an extended event posted in C.
	 *
	 * @param type The event type.
	 * @param data The event data.
	 * @param length The number of bytes of data to offer.
	 *
	 * @return 0 if the event is offered, -1 otherwise.
	 */
	public static native int offerExtendedEventCApi(int type, byte[] data, int length);

	/**
	 * Tests data reading of a boolean extended event posted in C. The test succeeds when the event listener receives an
	 * array of boolean counting
	 * {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_BOOLEAN} elements filled with a
	 * specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedBoolean(int type);

	/**
	 * Tests data reading of a byte extended event posted in C. The test succeeds when the event listener receives an
	 * array of byte counting {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_BYTE}
	 * elements filled with a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedByte(int type);

	/**
	 * Tests data reading of a char extended event posted in C. The test succeeds when the event listener receives an
	 * array of char counting {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_CHAR}
	 * elements filled with a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedChar(int type);

	/**
	 * Tests data reading of a double extended event posted in C. The test succeeds when the event listener receives an
	 * array of double counting {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_DOUBLE}
	 * elements filled with a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedDouble(int type);

	/**
	 * Tests data reading of a float extended event posted in C. The test succeeds when the event listener receives an
	 * array of float counting {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_FLOAT}
	 * elements filled with a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedFloat(int type);

	/**
	 * Tests data reading of a int extended event posted in C. The test succeeds when the event listener receives an
	 * array of int counting {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_INT}
	 * elements filled with a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedInt(int type);

	/**
	 * Tests data reading of a long extended event posted in C. The test succeeds when the event listener receives an
	 * array of long counting {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_LONG}
	 * elements filled with a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedLong(int type);

	/**
	 * Tests data reading of a short extended event posted in C. The test succeeds when the event listener receives an
	 * array of short counting {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_SHORT}
	 * elements filled with a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedShort(int type);

	/**
	 * Tests data reading of a unsigned byte extended event posted in C. The test succeeds when the event listener
	 * receives an array of unsigned byte counting
	 * {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_UNSIGNED_BYTE} elements filled with
	 * a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedUnsignedByte(int type);

	/**
	 * Tests data reading of a unsigned short extended event posted in C. The test succeeds when the event listener
	 * receives an array of unsigned short counting
	 * {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}/{@link EventDataReader#SIZE_OF_UNSIGNED_SHORT} elements filled with
	 * a specific value.
	 *
	 * @param type The event type.
	 */
	public static native void offerExtendedUnsignedShort(int type);

	/**
	 * Tests alignment reading of an extended event posted in C.
	 *
	 * @param type The event type.
	 */
	public static native void testAlignment(int type);

	/**
	 * Verifies that it is possible to send by parts an event data buffer bigger than the internal RAM buffer and to not
	 * read all bytes of the data buffer.
	 * <p>
	 * Offers an event with a continuous ascending number data buffer from 0 to
	 * {@link TestConstants#ALIGNED_TEST_DATA_LENGTH}.
	 * <ol>
	 * <li>First extended reading test: the buffer reads only the first byte of the event data buffer.</li>
	 * <li>Second extended reading test: the buffer reads a specific number of bytes of the data buffer to a buffer of
	 * the same length.</li>
	 * </ol>
	 *
	 * @param type The event type.
	 */
	public static native void testNotConsumeAllEventBytes(int type);

}
