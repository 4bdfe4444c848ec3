package ej.event.utils;

/**
 * Contains constants used in multiple tests of the Simple event dispatching API.
 */
public class TestConstants {

	/**
	 * Constants holder only; never instantiated.
	 */
	private TestConstants() {
		/* Nothing to do */
	}

	/* CONSTANTS */
	/**
	 * Maximum value of a 7 bits integer.
	 */
	public static final int INT_7_BITS = (1 << 7) - 1;

	/**
	 * Maximum value of a 24 bits integer.
	 */
	public static final int INT_24_BITS = (1 << 24) - 1;

	/**
	 * The number sent when an empty event is offered by the C Api.
	 */
	public static final int NUMBER_VALUE_SENT_3 = 3;

	/**
	 * The number sent when an empty event is offered by the C Api.
	 */
	public static final int NUMBER_VALUE_SENT_4 = 4;

	/**
	 * The number sent when an empty event is offered by the C Api.
	 */
	public static final int NUMBER_VALUE_SENT_6 = 6;

	/**
	 * Byte value of a true boolean.
	 */
	public static final byte BOOLEAN_VALUE_TRUE = 1;

	/* Same value data received per data type */
	public static final byte BYTE_VALUE_1 = 1;

	public static final byte BYTE_VALUE_2 = 2;

	public static final byte BYTE_VALUE_3 = 3;

	public static final byte BYTE_VALUE_4 = 4;

	public static final byte BYTE_VALUE_5 = 5;

	public static final byte BYTE_VALUE_6 = 6;

	public static final byte BYTE_VALUE_MINUS_6 = -6;

	public static final byte BYTE_VALUE_42 = 42;

	public static final int OFFER_EVENT_DATA_VALUE = 82;

	public static final double DOUBLE_VALUE_1_54 = 1.54;

	public static final double DOUBLE_VALUE_3_2 = 3.2;

	public static final double DOUBLE_VALUE_MINUS_7_35 = -7.35;
	/**
	 * Expected double in the alignment event, checked in AlignmentEventStructure.
	 */
	public static final double DOUBLE_VALUE_4_45 = 4.45;

	public static final float FLOAT_VALUE_1_54 = 1.54f;

	public static final float FLOAT_VALUE_3_2 = 3.2f;

	public static final float FLOAT_VALUE_MINUS_7_35 = -7.35f;
	/**
	 * Expected float in the alignment event, checked in AlignmentEventStructure.
	 */
	public static final float FLOAT_VALUE_5_42 = 5.42f;

	/**
	 * 128 to 130 exceed Byte.MAX_VALUE (127), so they only come back intact through an unsigned
	 * byte read.
	 */
	public static final int UNSIGNED_BYTE_VALUE_128 = 128;

	public static final int UNSIGNED_BYTE_VALUE_129 = 129;

	public static final int UNSIGNED_BYTE_VALUE_130 = 130;

	/**
	 * 0x8000 is 32768, one past Short.MAX_VALUE; read as a signed short it would be -32768.
	 */
	public static final int SHORT_VALUE_32768 = 0x8000;

	public static final int SHORT_VALUE_32769 = 0x8001;

	public static final int SHORT_VALUE_32770 = 0x8002;

	/**
	 * partialRead reads 3 bytes at offset 1, so the buffer must hold at least 4 bytes. The error
	 * read asks for 5 bytes at offset 0, so it needs at least 5.
	 */
	public static final int LEN_PARTIAL_READ = 3;
	public static final int LEN_PARTIAL_READ_ERROR = 5;

	/** Length of data in test testAlignment. */
	public static final int ALIGNED_TEST_DATA_LENGTH = 48;

	// EventListener type
	public static final int BOOLEAN_EVENT_LISTENER = 0;

	/**
	 * These listener types are the case labels of TestEventListener.handleExtendedEvent and must
	 * stay distinct. Any other value reads nothing but still signals the event.
	 */
	public static final int BYTE_EVENT_LISTENER = 1;

	public static final int CHAR_EVENT_LISTENER = 2;

	public static final int DOUBLE_EVENT_LISTENER = 3;

	public static final int FLOAT_EVENT_LISTENER = 4;

	public static final int INT_EVENT_LISTENER = 5;

	public static final int LONG_EVENT_LISTENER = 6;

	public static final int SHORT_EVENT_LISTENER = 7;

	public static final int UNSIGNED_BYTE_EVENT_LISTENER = 8;

	public static final int UNSIGNED_SHORT_EVENT_LISTENER = 9;

	public static final int READ_FULLY_EVENT_LISTENER = 10;

	public static final int PARTIAL_READ_EVENT_LISTENER = 11;

	public static final int SKIP_BYTE_EVENT_LISTENER = 12;

	public static final int AVAILABLE_BYTE_EVENT_LISTENER = 13;

	public static final int ALIGNMENT_EVENT_LISTENER = 14;

	/**
	 * The offsets fit a layout where each alignment value starts at a multiple of its own size.
	 * That gives byte at 0, int at 4, char at 8, double at 16, boolean at 24, unsigned short at
	 * 26, float at 28, unsigned byte at 32 and long at 40, ending at 48 =
	 * ALIGNED_TEST_DATA_LENGTH.
	 */
	public static final int INDEX_ARRAY_0 = 0;
	public static final int INDEX_ARRAY_1 = 1;
	public static final int INDEX_ARRAY_2 = 2;
	public static final int INDEX_ARRAY_3 = 3;
	public static final int INDEX_ARRAY_4 = 4;
	public static final int INDEX_ARRAY_8 = 8;
	public static final int INDEX_ARRAY_12 = 12;
	public static final int INDEX_ARRAY_16 = 16;
	public static final int INDEX_ARRAY_24 = 24;
	public static final int INDEX_ARRAY_26 = 26;
	public static final int INDEX_ARRAY_28 = 28;
	public static final int INDEX_ARRAY_32 = 32;
	public static final int INDEX_ARRAY_40 = 40;
}
