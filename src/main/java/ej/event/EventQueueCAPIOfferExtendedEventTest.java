/*
 * Drives the native C API for extended events, whose payload is read back by a TestEventListener
 * in the mode chosen from TestConstants. Each test builds a listener whose count matches the
 * expected element count in the success cases, registers it, and passes the returned type to a
 * TestCNatives offer. It then blocks in waitForEvent until delivery and unregisters before
 * asserting. The listener records any IOException raised while reading, and the test rethrows it
 * on its own thread so JUnit sees it. The tests declaring an expected IOException rely on this
 * when the listener's flag is true.
 */
package ej.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ej.event.utils.AlignmentEventStructure;
import ej.event.utils.TestCNatives;
import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

public class EventQueueCAPIOfferExtendedEventTest {

	EventQueue eventQueue = EventQueue.getInstance();
	/**
	 * The listener built here with count 0 is replaced, before registration, in every test that
	 * registers one.
	 */
	TestEventListener testEventListener = new TestEventListener(0, false, TestConstants.BYTE_EVENT_LISTENER);

	@Before
	public void setUp() {
		// Only the queue is refreshed here, because each test needs a listener with its own
		// reading mode and count.
		eventQueue = EventQueue.getInstance();
	}

	@Test
	public void testCOfferExtendedEventTypeUnderZero() {
		// An empty payload of length 0 means the type alone decides the result: -1 as type makes
		// the native call return -1.
		byte[] data = {};
		assertEquals(-1, TestCNatives.offerExtendedEventCApi(-1, data, 0));
	}

	@Test
	public void testCOfferExtendedEventDataLengthExceed24Bits() {
		byte[] data = {};
		// The length is passed separately from the array, and 0x1000000 (2^24) is one past the
		// largest 24-bit value. It is refused with -1 even though the array itself is empty.
		assertEquals(-1, TestCNatives.offerExtendedEventCApi(1, data, 0x1000000));
	}

	@Test
	public void testCOfferExtendedEventReadBoolean() throws IOException {
		// Must match, in order, the values the native offerExtendedBoolean writes; the listener's
		// count is data.length, 6.
		boolean[] data = { true, false, true, true, false, true };
		testEventListener = new TestEventListener(data.length, false, TestConstants.BOOLEAN_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedBoolean(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getBooleanExtendedData());
		// Runs after the assertions. An IOException the listener hit while reading is rethrown
		// here, which fails this success-path test.
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadBooleanWithIOException() throws IOException {
		// With the flag true and count 6, the test passes only if the listener records an
		// IOException and the block below rethrows it. If none is recorded, the method returns
		// normally and JUnit reports the missing exception.
		testEventListener = new TestEventListener(6, true, TestConstants.BOOLEAN_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedBoolean(type);
		testEventListener.waitForEvent();
		// Unregistering before the rethrow keeps the type from staying registered when the test
		// ends with an exception.
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadByte() throws IOException {
		// The trailing -6 checks that a negative signed byte arrives with its sign intact.
		byte[] data = { 1, 2, 3, 4, 5, -6 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		// offerExtendedByte is also the payload source for the skip, available, read-fully,
		// partial-read and leftover-bytes tests below, so their expectations are measured against
		// these six bytes.
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getByteExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadByteWithIOException() throws IOException {
		testEventListener = new TestEventListener(6, true, TestConstants.BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadChar() throws IOException {
		// Three characters, so the failure-mode variant below also uses count 3.
		char[] data = { 'a', 'b', 'c' };
		testEventListener = new TestEventListener(data.length, false, TestConstants.CHAR_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedChar(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getCharExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadCharWithIOException() throws IOException {
		testEventListener = new TestEventListener(3, true, TestConstants.CHAR_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedChar(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadDouble() throws IOException {
		// Positive and negative values with fractional parts, so both the sign and the fraction
		// bits of each double must survive the transfer.
		double[] data = { 1.54, 3.20, -7.35 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.DOUBLE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedDouble(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		// A delta of 0 makes assertArrayEquals demand exact equality, so each double must arrive
		// unchanged, not just approximately.
		assertArrayEquals(data, testEventListener.getDoubleExtendedData(), 0);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadDoubleWithIOException() throws IOException {
		testEventListener = new TestEventListener(3, true, TestConstants.DOUBLE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedDouble(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadFloat() throws IOException {
		// The f suffix makes these the nearest float values, which differ from the double literals
		// above, so the native side must send float-precision values.
		float[] data = { 1.54f, 3.20f, -7.35f };
		testEventListener = new TestEventListener(data.length, false, TestConstants.FLOAT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedFloat(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		// Delta 0 again requires exact float equality.
		assertArrayEquals(data, testEventListener.getFloatExtendedData(), 0);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadFloatWithIOException() throws IOException {
		testEventListener = new TestEventListener(3, true, TestConstants.FLOAT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedFloat(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadInt() throws IOException {
		// Four values, so the failure-mode variant below uses count 4 rather than 3 or 6.
		int[] data = { 1, 2, 3, -6 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.INT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedInt(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getIntExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadIntWithIOException() throws IOException {
		testEventListener = new TestEventListener(4, true, TestConstants.INT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedInt(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadLong() throws IOException {
		// Each value is a multiple of 2^32: 1, 2 and -3 times 4294967296. The low 32 bits are
		// therefore all zero, and only a correctly assembled high word produces these numbers,
		// including the sign of the last.
		long[] data = { 4294967296L, 8589934592L, -12884901888L };
		testEventListener = new TestEventListener(data.length, false, TestConstants.LONG_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedLong(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getLongExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadLongWithIOException() throws IOException {
		testEventListener = new TestEventListener(3, true, TestConstants.LONG_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedLong(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadShort() throws IOException {
		// Ends with -6 so that sign handling for 16-bit values is covered as well.
		short[] data = { 1, 2, -6 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.SHORT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedShort(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getShortExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadShortWithIOException() throws IOException {
		testEventListener = new TestEventListener(3, true, TestConstants.SHORT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedShort(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadUnsignedByte() throws IOException {
		// 128 to 130 lie above Byte.MAX_VALUE (127); read as signed bytes they would be -128 to
		// -126, so matching them requires a read with no sign extension.
		int[] data = { 128, 129, 130 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.UNSIGNED_BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedUnsignedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getUnsignedByteExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadUnsignedByteWithIOException() throws IOException {
		testEventListener = new TestEventListener(3, true, TestConstants.UNSIGNED_BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedUnsignedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventReadUnsignedShort() throws IOException {
		// 32768 to 32770 lie just above Short.MAX_VALUE (32767); read as signed they would be
		// -32768 to -32766, so only an unsigned 16-bit read matches.
		int[] data = { 32768, 32769, 32770 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.UNSIGNED_SHORT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedUnsignedShort(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getUnsignedShortExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadUnsignedShortWithIOException() throws IOException {
		testEventListener = new TestEventListener(3, true, TestConstants.UNSIGNED_SHORT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedUnsignedShort(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventSkipBytes() throws IOException {
		// The payload is the same one the byte test reads as {1, 2, 3, 4, 5, -6}. Here only the
		// last byte, -6, is expected in the listener's array, with the five earlier slots left at
		// zero, and getSkipByteResult must be 0.
		byte[] dataRead = { 0, 0, 0, 0, 0, -6 };
		testEventListener = new TestEventListener(dataRead.length, false, TestConstants.SKIP_BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(dataRead, testEventListener.getByteExtendedData());
		assertEquals(0, testEventListener.getSkipByteResult());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventSkipBytesWithIOException() throws IOException {
		// No expected exception is declared. With the flag true, the test requires
		// getSkipByteResult to be -1, and it fails if an IOException was also recorded, since the
		// block below would rethrow it.
		testEventListener = new TestEventListener(6, true, TestConstants.SKIP_BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(-1, testEventListener.getSkipByteResult());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventBytesAvailable() {
		// No IOException is checked here. Only the type and the available count are compared, and
		// 6 matches the six bytes offerExtendedByte delivers in the byte test.
		testEventListener = new TestEventListener(6, false, TestConstants.AVAILABLE_BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertEquals(6, testEventListener.getAvailableBytes());
	}

	@Test
	public void testCOfferExtendedEventReadFully() throws IOException {
		// A full read must return all six payload bytes in order, and getNumberBytesRead must
		// equal data.length, 6.
		byte[] data = { 1, 2, 3, 4, 5, -6 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.READ_FULLY_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getByteExtendedData());
		assertEquals(data.length, testEventListener.getNumberBytesRead());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventReadFullyWithIOException() throws IOException {
		testEventListener = new TestEventListener(6, true, TestConstants.READ_FULLY_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testCOfferExtendedEventPartialRead() throws IOException {
		// From the same six-byte payload, the bytes 1, 2 and 3 are expected at indexes 1 to 3,
		// with the other slots zero.
		byte[] dataRead = { 0, 1, 2, 3, 0, 0 };
		testEventListener = new TestEventListener(dataRead.length, false, TestConstants.PARTIAL_READ_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(dataRead, testEventListener.getByteExtendedData());
		// The read count must equal TestConstants.LEN_PARTIAL_READ, not the full length 6.
		assertEquals(TestConstants.LEN_PARTIAL_READ, testEventListener.getNumberBytesRead());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test(expected = IOException.class)
	public void testCOfferExtendedEventPartialReadWithIOException() throws IOException {
		testEventListener = new TestEventListener(6, true, TestConstants.PARTIAL_READ_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}

	@Test
	public void testAlignement() throws IOException {
		// Count 0, because the result is judged by AlignmentEventStructure.checkExtendedEventData
		// rather than by comparing an array.
		testEventListener = new TestEventListener(0, false, TestConstants.ALIGNMENT_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.testAlignment(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		AlignmentEventStructure alignmentEventStructure = testEventListener.getAlignmentExtendedData();
		// The structure must exist before its self-check can run; a null here means the listener
		// never built it.
		assertNotNull(alignmentEventStructure);
		assertTrue(alignmentEventStructure.checkExtendedEventData());
	}
	
	@Test
	public void testNotConsumeAllEventBytes() throws IOException {
		// Two events go to the same listener, with one waitForEvent for each. The assertions run
		// after the second, so they see the six bytes of the offerExtendedByte event, which must
		// arrive intact after the event sent by testNotConsumeAllEventBytes.
		byte[] data = { 1, 2, 3, 4, 5, -6 };
		testEventListener = new TestEventListener(data.length, false, TestConstants.BYTE_EVENT_LISTENER);
		int type = eventQueue.registerListener(testEventListener);
		TestCNatives.testNotConsumeAllEventBytes(type);
		testEventListener.waitForEvent();
		TestCNatives.offerExtendedByte(type);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertArrayEquals(data, testEventListener.getByteExtendedData());
		if (testEventListener.isIoExceptionReceived()) {
			IOException exception = testEventListener.getIoExceptionReceived();
			assertNotNull(exception);
			throw exception;
		}
	}
	
}
