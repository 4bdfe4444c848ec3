/*
 * Checks that EventQueue.offerExtendedEvent rejects out-of-range types and delivers byte payloads
 * that a TestEventListener decodes back into booleans, bytes, chars, doubles, floats, ints, longs,
 * shorts, unsigned bytes, unsigned shorts and an aligned mixed structure. Each delivery test first
 * registers a listener on the shared queue to get a type. It then packs the expected values into
 * bytes with the private helpers, in the byte order ByteArray reports for the platform, and offers
 * them. Last, it waits for the listener, unregisters the type and only then asserts on the type
 * and the decoded values.
 */
package ej.event;

import ej.bon.ByteArray;
import ej.event.utils.AlignmentEventStructure;
import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class EventQueueOfferExtendedEventTest {

	/**
	 * Bit distances the helpers shift by to bring each byte of a wider value down into the low 8
	 * bits.
	 */
	private static final int SHIFT_8 = 8;
	private static final int SHIFT_16 = 16;
	private static final int SHIFT_24 = 24;
	private static final int SHIFT_32 = 32;
	private static final int SHIFT_40 = 40;
	private static final int SHIFT_48 = 48;
	private static final int SHIFT_56 = 56;
	/**
	 * Size in bytes of each primitive as packed into the payload; it sets both the buffer length
	 * and each element's offset, index times size.
	 */
	private static final int CHAR_BYTES = 2;
	private static final int DOUBLE_BYTES = 8;
	private static final int FLOAT_BYTES = 4;
	private static final int INTEGER_BYTES = 4;
	private static final int LONG_BYTES = 8;
	private static final int SHORT_BYTES = 2;

	/**
	 * The queue comes from getInstance and is shared by every test method, so each test
	 * unregisters the type it registered.
	 */
	EventQueue eventQueue = EventQueue.getInstance();
	/**
	 * Placeholder listener; each delivery test replaces it with one built for the element count
	 * and decoding kind that test needs.
	 */
	TestEventListener testEventListener = new TestEventListener(0, false, TestConstants.BYTE_EVENT_LISTENER);

	@SuppressWarnings("javadoc")
	@Before
	public void setUp() {
		// Refetches the queue from getInstance before each test.
		eventQueue = EventQueue.getInstance();
	}

	@SuppressWarnings("javadoc")
	@Test(expected = IllegalArgumentException.class)
	public void testOfferExtendedEventTypeUnderZero() {
		// An empty payload keeps the type as the only argument under test, so the -1 alone must
		// raise IllegalArgumentException.
		byte[] data = {};
		eventQueue.offerExtendedEvent(-1, data);
	}

	@SuppressWarnings("javadoc")
	@Test(expected = IllegalArgumentException.class)
	public void testOfferExtendedEventTypeHigher127() {
		// Offering Integer.MAX_VALUE must throw IllegalArgumentException rather than being
		// accepted.
		int invalidType = Integer.MAX_VALUE;
		byte[] data = {};
		eventQueue.offerExtendedEvent(invalidType, data);
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventMultiThread() {
		final byte[] data = { 1, 2, 3, 4, 5, 6 };
		// The listener is given 6, the element count, which equals the byte count only because the
		// elements are bytes.
		testEventListener = new TestEventListener(data.length, false, TestConstants.BYTE_EVENT_LISTENER);
		// The type returned by registerListener is used both to offer the event and to check the
		// type the listener saw.
		final int type = eventQueue.registerListener(testEventListener);

		// The event is offered from a separate thread, so delivery is checked across threads; the
		// anonymous Runnable captures type and data, which is why both are final.
		new Thread(new Runnable() {
			@Override
			public void run() {
				EventQueue.getInstance().offerExtendedEvent(type, data);

			}
		}).start();

		// The assertions below read what the listener recorded, so they rely on waitForEvent
		// returning after delivery.
		testEventListener.waitForEvent();
		// Unregistering before asserting means a failed assertion cannot leave this type
		// registered on the shared queue; every delivery test keeps this order.
		eventQueue.unregisterListener(type);

		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getByteExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventBoolean() {
		final boolean[] data = { true, false, true, true, false, true };
		testEventListener = new TestEventListener(data.length, false, TestConstants.BOOLEAN_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		// Booleans travel as one byte each, 1 for true and 0 for false, matching data element by
		// element.
		final byte[] dataByte = { 1, 0, 1, 1, 0, 1 };
		eventQueue.offerExtendedEvent(type, dataByte);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);

		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getBooleanExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventByte() {
		// The -6 element checks that a negative byte arrives unchanged.
		final byte[] data = { 1, 2, 3, 4, 5, -6 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.BYTE_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		eventQueue.offerExtendedEvent(type, data);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);

		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getByteExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventChar() {
		final char[] data = { 'a', 'b', 'c' };
		// The listener gets the element count, 3 chars, not the 6-byte payload size.
		testEventListener = new TestEventListener(data.length, false, TestConstants.CHAR_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		// 3 chars times 2 bytes gives 6 bytes; char i is copied at offset i times CHAR_BYTES, that
		// is 0, 2 and 4.
		byte[] dataBytes = new byte[data.length * CHAR_BYTES];
		// 'a' is 97, so with endianness 0 this copies {97, 0}, otherwise {0, 97}.
		System.arraycopy(unsignedShortToByteArray('a'), 0, dataBytes, 0, CHAR_BYTES);
		System.arraycopy(unsignedShortToByteArray('b'), 0, dataBytes, CHAR_BYTES, CHAR_BYTES);
		System.arraycopy(unsignedShortToByteArray('c'), 0, dataBytes, CHAR_BYTES * 2, CHAR_BYTES);

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getCharExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventDouble() {
		final double[] data = { 1.54, 3.2, -7.35 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.DOUBLE_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		byte[] dataBytes = new byte[data.length * DOUBLE_BYTES];
		// Each double travels as the 8 bytes of its IEEE 754 bit pattern from doubleToLongBits, at
		// offsets 0, 8 and 16.
		System.arraycopy(longToByteArray(Double.doubleToLongBits(1.54)), 0, dataBytes, 0, DOUBLE_BYTES);
		System.arraycopy(longToByteArray(Double.doubleToLongBits(3.2)), 0, dataBytes, DOUBLE_BYTES, DOUBLE_BYTES);
		System.arraycopy(longToByteArray(Double.doubleToLongBits(-7.35)), 0, dataBytes, DOUBLE_BYTES * 2, DOUBLE_BYTES);

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		// A zero delta demands exact equality, which can hold because the bit pattern is carried
		// through with no arithmetic on it.
		final double delta = 0.0;
		Assert.assertArrayEquals(data, testEventListener.getDoubleExtendedData(), delta);
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventFloat() {
		final float[] data = { 1.54f, 3.2f, -7.35f };
		testEventListener = new TestEventListener(data.length, false, TestConstants.FLOAT_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		byte[] dataBytes = new byte[data.length * FLOAT_BYTES];
		// Each float travels as the 4 bytes of its floatToIntBits pattern, at offsets 0, 4 and 8.
		System.arraycopy(intToByteArray(Float.floatToIntBits(1.54f)), 0, dataBytes, 0, FLOAT_BYTES);
		System.arraycopy(intToByteArray(Float.floatToIntBits(3.2f)), 0, dataBytes, FLOAT_BYTES, FLOAT_BYTES);
		System.arraycopy(intToByteArray(Float.floatToIntBits(-7.35f)), 0, dataBytes, FLOAT_BYTES * 2, FLOAT_BYTES);

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		final float delta = 0.0f;
		Assert.assertArrayEquals(data, testEventListener.getFloatExtendedData(), delta);
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventInt() {
		final int[] data = { 1, 2, 3, -6 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.INT_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		byte[] dataBytes = new byte[data.length * INTEGER_BYTES];
		System.arraycopy(intToByteArray(1), 0, dataBytes, 0, INTEGER_BYTES);
		System.arraycopy(intToByteArray(2), 0, dataBytes, INTEGER_BYTES, INTEGER_BYTES);
		System.arraycopy(intToByteArray(3), 0, dataBytes, 2 * INTEGER_BYTES, INTEGER_BYTES);
		// -6 is 0xFFFFFFFA, giving bytes {-6, -1, -1, -1} with endianness 0, so the decoder must
		// rebuild the sign from the high bytes.
		System.arraycopy(intToByteArray(-6), 0, dataBytes, 3 * INTEGER_BYTES, INTEGER_BYTES);

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getIntExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventLong() {
		// The values are 1, 2 and 3 times 2^32, so every set bit lies in the upper four bytes and
		// a decode that keeps only 32 bits would read 0.
		final long[] data = { 4294967296L, 8589934592L, 12884901888L };
		testEventListener = new TestEventListener(data.length, false, TestConstants.LONG_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		byte[] dataBytes = new byte[data.length * LONG_BYTES];
		// 4294967296L is 2^32, giving {0, 0, 0, 0, 1, 0, 0, 0} with endianness 0.
		System.arraycopy(longToByteArray(4294967296L), 0, dataBytes, 0, LONG_BYTES);
		System.arraycopy(longToByteArray(8589934592L), 0, dataBytes, LONG_BYTES, LONG_BYTES);
		System.arraycopy(longToByteArray(12884901888L), 0, dataBytes, 2 * LONG_BYTES, LONG_BYTES);

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getLongExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventShort() {
		final short[] data = { 1, 2, 3 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.SHORT_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		byte[] dataBytes = new byte[data.length * SHORT_BYTES];
		// Each short fills 2 bytes at offsets 0, 2 and 4.
		System.arraycopy(shortToByteArray((short) 1), 0, dataBytes, 0, SHORT_BYTES);
		System.arraycopy(shortToByteArray((short) 2), 0, dataBytes, SHORT_BYTES, SHORT_BYTES);
		System.arraycopy(shortToByteArray((short) 3), 0, dataBytes, 2 * SHORT_BYTES, SHORT_BYTES);

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getShortExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventUnsignedByte() {
		// 128, 129 and 130 all exceed Byte.MAX_VALUE, so the listener must return them as ints
		// from 0 to 255, not as negative bytes.
		final int[] data = { 128, 129, 130 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.UNSIGNED_BYTE_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		final byte[] dataBytes = new byte[data.length];
		// The cast keeps the low 8 bits, so 128 is stored as -128; likewise 129 as -127 and 130 as
		// -126.
		dataBytes[0] = (byte) 128;
		dataBytes[1] = (byte) 129;
		dataBytes[2] = (byte) 130;

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getUnsignedByteExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventUnsignedShort() {
		// Values from 32768 up exceed Short.MAX_VALUE, so a signed 16-bit decode would give
		// negative numbers.
		final int[] data = { 32768, 32769, 32770 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.UNSIGNED_SHORT_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		byte[] dataBytes = new byte[data.length * SHORT_BYTES];
		// 32768 is 0x8000, giving {0, -128} with endianness 0.
		System.arraycopy(unsignedShortToByteArray(32768), 0, dataBytes, 0, SHORT_BYTES);
		System.arraycopy(unsignedShortToByteArray(32769), 0, dataBytes, SHORT_BYTES, SHORT_BYTES);
		System.arraycopy(unsignedShortToByteArray(32770), 0, dataBytes, 2 * SHORT_BYTES, SHORT_BYTES);

		eventQueue.offerExtendedEvent(type, dataBytes);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		Assert.assertArrayEquals(data, testEventListener.getUnsignedShortExtendedData());
	}

	@SuppressWarnings("javadoc")
	@Test
	public void testOfferExtendedEventAlignment() throws IOException {
		// This listener is built with 0 as its count and decodes the payload with the alignment
		// layout.
		testEventListener = new TestEventListener(0, false, TestConstants.ALIGNMENT_EVENT_LISTENER);
		final int type = eventQueue.registerListener(testEventListener);
		// Each field is written at its naturally aligned offset.
		byte[] data = new byte[TestConstants.ALIGNED_TEST_DATA_LENGTH];
		// Byte at offset 0; bytes 1 to 3 stay zero as padding before the int at offset 4.
		data[0] = 1;
		System.arraycopy(intToByteArray(42), 0, data, 4, INTEGER_BYTES);
		// Char at 8 and 9; bytes 10 to 15 pad up to 16, the next multiple of 8, for the double.
		System.arraycopy(unsignedShortToByteArray('e'), 0, data, 8, CHAR_BYTES);
		System.arraycopy(longToByteArray(Double.doubleToLongBits(TestConstants.DOUBLE_VALUE_4_45)), 0, data, 16,
				DOUBLE_BYTES);
		// Boolean at 24; byte 25 pads so the unsigned short starts at the even offset 26.
		data[24] = TestConstants.BOOLEAN_VALUE_TRUE;
		System.arraycopy(unsignedShortToByteArray(32769), 0, data, 26, SHORT_BYTES);
		// Float at 28 to 31, already a multiple of 4 right after the short.
		System.arraycopy(intToByteArray(Float.floatToIntBits(TestConstants.FLOAT_VALUE_5_42)), 0, data, 28,
				FLOAT_BYTES);
		// Unsigned byte at 32; bytes 33 to 39 pad up to 40, the next multiple of 8, for the long.
		data[32] = (byte) 130;
		System.arraycopy(longToByteArray(12884901888L), 0, data, 40, LONG_BYTES);
		eventQueue.offerExtendedEvent(type, data);

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		Assert.assertEquals(type, testEventListener.getType());
		AlignmentEventStructure alignmentEventStructure = testEventListener.getAlignmentExtendedData();
		// A Java assert statement is checked only when the JVM runs with assertions enabled,
		// unlike the Assert calls.
		assert alignmentEventStructure != null;
		// The test passes only if checkExtendedEventData returns true for the structure the
		// listener decoded.
		Assert.assertTrue(alignmentEventStructure.checkExtendedEventData());

	}

	/// Private Methods

	/**
	 * Method allowing to get the byte array of a short with respect of the platform endianness.
	 *
	 * @param value
	 *            Signed short value
	 * @return Signed short as a byte array
	 */
	private static byte[] shortToByteArray(short value) {
		final byte[] returnShort;
		// Endianness 0 writes the least significant byte first; any other value writes the most
		// significant byte first.
		if (ByteArray.getPlatformEndianness() == 0) {
			// Each cast keeps only the low 8 bits, so value gives the low byte and value >> 8 the
			// high byte.
			returnShort = new byte[] { (byte) (value), (byte) (value >> SHIFT_8) };
		} else {
			returnShort = new byte[] { (byte) (value >> SHIFT_8), (byte) (value) };
		}
		return returnShort;
	}

	/**
	 * Method allowing to get the byte array of an unsigned short with respect of the platform endianness.
	 *
	 * @param value
	 *            Unsigned short value
	 * @return Unsigned short as a byte array
	 */
	private static byte[] unsignedShortToByteArray(int value) {
		final byte[] returnUnsignedShort;
		if (ByteArray.getPlatformEndianness() == 0) {
			// Only the low 16 bits of value are written; 32769 is 0x8001, giving {1, -128} with
			// endianness 0.
			returnUnsignedShort = new byte[] { (byte) (value), (byte) (value >> SHIFT_8) };
		} else {
			returnUnsignedShort = new byte[] { (byte) (value >> SHIFT_8), (byte) (value) };
		}
		return returnUnsignedShort;
	}

	/**
	 * Method allowing to get the byte array of an integer with respect of the platform endianness.
	 *
	 * @param value
	 *            Value to get as a byte array
	 * @return Integer as a byte array
	 */
	private static byte[] intToByteArray(int value) {
		final byte[] returnInt;
		if (ByteArray.getPlatformEndianness() == 0) {
			// The sign extension of >> on a negative value does not change the result, because
			// each cast keeps only the low 8 bits.
			returnInt = new byte[] { (byte) (value), (byte) (value >> SHIFT_8), (byte) (value >> SHIFT_16),
					(byte) (value >> SHIFT_24) };
		} else {
			returnInt = new byte[] { (byte) (value >> SHIFT_24), (byte) (value >> SHIFT_16), (byte) (value >> SHIFT_8),
					(byte) (value) };
		}
		return returnInt;
	}

	/**
	 * Method allowing to get the byte array of a long with respect of the platform endianness.
	 *
	 * @param value
	 *            Value to get as a byte array
	 * @return Long as a byte array
	 */
	private static byte[] longToByteArray(long value) {
		final byte[] returnLong;
		if (ByteArray.getPlatformEndianness() == 0) {
			// Shifts of 32 and more act on all 64 bits here because value is a long; on an int,
			// Java would mask the shift distance to 5 bits.
			returnLong = new byte[] { (byte) (value), (byte) (value >> SHIFT_8), (byte) (value >> SHIFT_16),
					(byte) (value >> SHIFT_24), (byte) (value >> SHIFT_32), (byte) (value >> SHIFT_40),
					(byte) (value >> SHIFT_48), (byte) (value >> SHIFT_56) };
		} else {
			returnLong = new byte[] { (byte) (value >> SHIFT_56), (byte) (value >> SHIFT_48),
					(byte) (value >> SHIFT_40), (byte) (value >> SHIFT_32), (byte) (value >> SHIFT_24),
					(byte) (value >> SHIFT_16), (byte) (value >> SHIFT_8), (byte) (value) };
		}
		return returnLong;
	}

}
