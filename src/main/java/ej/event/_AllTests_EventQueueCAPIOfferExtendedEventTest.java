/*
 * Runs every test of EventQueueCAPIOfferExtendedEventTest in a fixed order and sorts each outcome
 * into a pass, failure, skip or error. runTestMethods calls one private _run_ method per test.
 * Each of those asks testInitialize whether to run the test, calls it on this.test cast to the
 * test class, and calls testFinalize from its finally block whatever happened. Runners for tests
 * that must throw IOException count that exception as the pass and report a failure when the call
 * returns normally. main drives the whole sequence with a CheckHelperTestListener and then exits
 * the JVM with status 0.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import java.io.IOException;

import org.junit.AssumptionViolatedException;

public class _AllTests_EventQueueCAPIOfferExtendedEventTest extends AbstractTestWrapper {

	/**
	 * Passes the test class to the wrapper; the casts of this.test in runBeforeMethods and in
	 * every runner assume this.test is an instance of that class.
	 */
	public _AllTests_EventQueueCAPIOfferExtendedEventTest() {
		super(EventQueueCAPIOfferExtendedEventTest.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Tells the listener, when there is one, that setUp is about to run; a null testListener
		// only skips the notice, and any exception from setUp propagates out of this method.
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((EventQueueCAPIOfferExtendedEventTest) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * Runs the tests one after another in this order, and each runner catches every Throwable its
	 * test throws, so one failing test does not stop the ones after it. Any test that uses
	 * EventQueue.getInstance works on the one queue and its single dispatch thread, so a listener
	 * registered by an earlier test stays registered unless that test unregisters it.
	 */
	@Override
	protected void runTestMethods() {
		_run_testCOfferExtendedEventTypeUnderZero();
		_run_testCOfferExtendedEventDataLengthExceed24Bits();
		_run_testCOfferExtendedEventReadBoolean();
		_run_testCOfferExtendedEventReadBooleanWithIOException();
		_run_testCOfferExtendedEventReadByte();
		_run_testCOfferExtendedEventReadByteWithIOException();
		_run_testCOfferExtendedEventReadChar();
		_run_testCOfferExtendedEventReadCharWithIOException();
		_run_testCOfferExtendedEventReadDouble();
		_run_testCOfferExtendedEventReadDoubleWithIOException();
		_run_testCOfferExtendedEventReadFloat();
		_run_testCOfferExtendedEventReadFloatWithIOException();
		_run_testCOfferExtendedEventReadInt();
		_run_testCOfferExtendedEventReadIntWithIOException();
		_run_testCOfferExtendedEventReadLong();
		_run_testCOfferExtendedEventReadLongWithIOException();
		_run_testCOfferExtendedEventReadShort();
		_run_testCOfferExtendedEventReadShortWithIOException();
		_run_testCOfferExtendedEventReadUnsignedByte();
		_run_testCOfferExtendedEventReadUnsignedByteWithIOException();
		_run_testCOfferExtendedEventReadUnsignedShort();
		_run_testCOfferExtendedEventReadUnsignedShortWithIOException();
		_run_testCOfferExtendedEventSkipBytes();
		_run_testCOfferExtendedEventSkipBytesWithIOException();
		_run_testCOfferExtendedEventBytesAvailable();
		_run_testCOfferExtendedEventReadFully();
		_run_testCOfferExtendedEventReadFullyWithIOException();
		_run_testCOfferExtendedEventPartialRead();
		_run_testCOfferExtendedEventPartialReadWithIOException();
		_run_testAlignement();
		_run_testNotConsumeAllEventBytes();
	}

	/**
	 * Runs as a plain test with no expected exception: checkType throws IllegalArgumentException
	 * for any type below 0, so if that exception escapes the test method it reaches the Throwable
	 * branch and is reported as an error.
	 */
	private void _run_testCOfferExtendedEventTypeUnderZero() {
		try {
			// The test is called only when testInitialize returns true; on false nothing is
			// reported here, yet testFinalize still runs from the finally block.
			if (testInitialize("testCOfferExtendedEventTypeUnderZero")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventTypeUnderZero();
			}
		} catch (AssertionError e) {
			// Catch order matters: AssertionError and AssumptionViolatedException come before
			// Throwable, which would otherwise take them and turn a failed assertion or a skipped
			// assumption into an error.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * offerExtendedEvent rejects a length above MAX_DATA, 2^24 - 1 = 16777215, so for example a
	 * 16777216-byte array throws IllegalArgumentException before anything is queued; no catch here
	 * expects it, so escaping it would be reported as an error.
	 */
	private void _run_testCOfferExtendedEventDataLengthExceed24Bits() {
		try {
			if (testInitialize("testCOfferExtendedEventDataLengthExceed24Bits")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventDataLengthExceed24Bits();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readBoolean takes one byte, which never needs padding, and returns true for any nonzero
	 * value, so 0x02 reads as true just as 0x01 does.
	 */
	private void _run_testCOfferExtendedEventReadBoolean() {
		try {
			if (testInitialize("testCOfferExtendedEventReadBoolean")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadBoolean();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * A boolean read throws only when no byte is left: with size 1 the aligned start equals the
	 * position, so only position == length makes start + 1 exceed the length.
	 */
	private void _run_testCOfferExtendedEventReadBooleanWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadBooleanWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadBooleanWithIOException();
				// Reached only when the test returns normally; the AssertionError is handed to
				// reportFailure, not thrown, so the AssertionError catch below does not see it.
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readByte casts the unsigned byte back to byte, so 0xFF comes back as -1, while
	 * readUnsignedByte returns 255 for the same byte.
	 */
	private void _run_testCOfferExtendedEventReadByte() {
		try {
			if (testInitialize("testCOfferExtendedEventReadByte")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadByte();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Same bound as the boolean case: one byte and no padding, so the read fails only at the end
	 * of the data.
	 */
	private void _run_testCOfferExtendedEventReadByteWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadByteWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadByteWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readChar starts at an even offset: after one byte has been read, the char comes from offsets
	 * 2 and 3 and offset 1 is skipped. When getPlatformEndianness returns 0 the later byte is
	 * shifted in first, so bytes 0x41 0x00 give 0x0041, otherwise 0x4100.
	 */
	private void _run_testCOfferExtendedEventReadChar() {
		try {
			if (testInitialize("testCOfferExtendedEventReadChar")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadChar();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Padding can make this throw while bytes remain: with 3 bytes and the position at 1, the char
	 * would start at 2 and end at 4, past the length, although available() reports 2, the figure
	 * the message gives.
	 */
	private void _run_testCOfferExtendedEventReadCharWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadCharWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadCharWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readDouble reads 8 bytes at the next multiple of 8 and turns the bits into a double with
	 * Double.longBitsToDouble; a byte read first pushes it from offset 1 to offset 8.
	 */
	private void _run_testCOfferExtendedEventReadDouble() {
		try {
			if (testInitialize("testCOfferExtendedEventReadDouble")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadDouble();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * With 12 bytes and the position at 1, start is (1 + 7) / 8 * 8 = 8 and 8 + 8 = 16 exceeds 12,
	 * so IOException is thrown although 11 bytes are left; the position stays at 1 because it is
	 * only updated after the check.
	 */
	private void _run_testCOfferExtendedEventReadDoubleWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadDoubleWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadDoubleWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readFloat reads 4 aligned bytes and hands them to Float.intBitsToFloat, so the bytes are
	 * taken as the float's IEEE 754 bit pattern in platform byte order.
	 */
	private void _run_testCOfferExtendedEventReadFloat() {
		try {
			if (testInitialize("testCOfferExtendedEventReadFloat")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadFloat();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * A float needs 4 bytes from the next multiple of 4: with 6 bytes and the position at 3, start
	 * is 4 and 4 + 4 = 8 exceeds 6.
	 */
	private void _run_testCOfferExtendedEventReadFloatWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadFloatWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadFloatWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readInt builds the value from 4 aligned bytes in a long and casts it to int, so bytes FF FF
	 * FF FF give -1 in either byte order.
	 */
	private void _run_testCOfferExtendedEventReadInt() {
		try {
			if (testInitialize("testCOfferExtendedEventReadInt")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadInt();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Fewer than 4 bytes between the next multiple of 4 and the end of the data makes the int read
	 * throw.
	 */
	private void _run_testCOfferExtendedEventReadIntWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadIntWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadIntWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readLong returns all 64 bits assembled by readAligned, so a set high bit in the most
	 * significant byte gives a negative long without any cast.
	 */
	private void _run_testCOfferExtendedEventReadLong() {
		try {
			if (testInitialize("testCOfferExtendedEventReadLong")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadLong();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * An 8-byte event read at position 0 succeeds; a 7-byte one throws, as 0 + 8 exceeds 7.
	 */
	private void _run_testCOfferExtendedEventReadLongWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadLongWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadLongWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readShort casts the 16 assembled bits to short, so 0xFFFF reads as -1, while
	 * readUnsignedShort returns 65535 for the same bytes.
	 */
	private void _run_testCOfferExtendedEventReadShort() {
		try {
			if (testInitialize("testCOfferExtendedEventReadShort")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadShort();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * As with char, padding counts: a short after one byte starts at offset 2, so a 3-byte event
	 * cannot hold both.
	 */
	private void _run_testCOfferExtendedEventReadShortWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadShortWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadShortWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readUnsignedByte returns the masked byte as an int in 0..255, with no sign extension.
	 */
	private void _run_testCOfferExtendedEventReadUnsignedByte() {
		try {
			if (testInitialize("testCOfferExtendedEventReadUnsignedByte")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadUnsignedByte();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testCOfferExtendedEventReadUnsignedByteWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadUnsignedByteWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadUnsignedByteWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readUnsignedShort keeps the 16 bits unsigned, giving 0..65535, and has the same 2-byte
	 * alignment as char.
	 */
	private void _run_testCOfferExtendedEventReadUnsignedShort() {
		try {
			if (testInitialize("testCOfferExtendedEventReadUnsignedShort")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadUnsignedShort();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testCOfferExtendedEventReadUnsignedShortWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadUnsignedShortWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadUnsignedShortWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * skipBytes advances by exactly n with no alignment, so skipping 1 byte and then reading an
	 * int still pads from offset 1 to offset 4.
	 */
	private void _run_testCOfferExtendedEventSkipBytes() {
		try {
			if (testInitialize("testCOfferExtendedEventSkipBytes")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventSkipBytes();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Unlike the other WithIOException runners this one expects a normal return: skipBytes reports
	 * too few bytes by returning -1 without moving the position, rather than throwing.
	 */
	private void _run_testCOfferExtendedEventSkipBytesWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventSkipBytesWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventSkipBytesWithIOException();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * available() is the data length minus the position, and padding counts as consumed: in an
	 * 8-byte event, readByte then readInt leaves the position at 8 and available() at 0.
	 */
	private void _run_testCOfferExtendedEventBytesAvailable() {
		try {
			if (testInitialize("testCOfferExtendedEventBytesAvailable")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventBytesAvailable();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * readFully copies b.length bytes from the current position with no alignment and returns that
	 * count.
	 */
	private void _run_testCOfferExtendedEventReadFully() {
		try {
			if (testInitialize("testCOfferExtendedEventReadFully")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadFully();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * read checks len against available() before copying, so when it throws nothing has been
	 * copied into b and the position is unchanged.
	 */
	private void _run_testCOfferExtendedEventReadFullyWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventReadFullyWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventReadFullyWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * read fills b from index off and moves the position by len only, so a following typed read
	 * aligns from wherever that leaves it, for example from 3 to 4 for an int.
	 */
	private void _run_testCOfferExtendedEventPartialRead() {
		try {
			if (testInitialize("testCOfferExtendedEventPartialRead")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventPartialRead();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * The IOException comes from len exceeding available(); an off or len that does not fit b
	 * instead makes System.arraycopy throw IndexOutOfBoundsException, which this runner reports as
	 * an error.
	 */
	private void _run_testCOfferExtendedEventPartialReadWithIOException() {
		try {
			if (testInitialize("testCOfferExtendedEventPartialReadWithIOException")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testCOfferExtendedEventPartialReadWithIOException();
				reportFailure(new AssertionError("Expected exception: IOException"));
			}
		} catch (IOException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Alignment is counted from the event's first byte with start = (position + size - 1) / size *
	 * size, so at position 1 a short starts at 2, an int at 4 and a long at 8, and the skipped
	 * bytes are never returned.
	 */
	private void _run_testAlignement() {
		try {
			if (testInitialize("testAlignement")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testAlignement();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Each extended event gets its own EventDataReader over a clone of its bytes with the position
	 * at 0, so bytes a listener leaves unread stay with that reader and do not shift the next
	 * event's reads.
	 */
	private void _run_testNotConsumeAllEventBytes() {
		try {
			if (testInitialize("testNotConsumeAllEventBytes")) {
				((EventQueueCAPIOfferExtendedEventTest) this.test).testNotConsumeAllEventBytes();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Exits with status 0 whatever the outcome, so results reach the outside only through the
	 * CheckHelperTestListener; System.exit also stops any non-daemon threads a test left running.
	 */
	public static void main(String[] args) {
		new _AllTests_EventQueueCAPIOfferExtendedEventTest().run(new CheckHelperTestListener());
		System.exit(0);
	}

}
