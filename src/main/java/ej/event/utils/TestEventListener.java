/*
 * Receives plain and extended events from the event queue and records what it read so tests can
 * inspect it afterwards. The constructor fixes how many elements to read and whether to try one
 * read past the end. It also fixes which read routine handleExtendedEvent dispatches to, through
 * eventListenerType. Each handler stores its results, then sets eventReceived and notifies under
 * the object's lock; a test thread calls waitForEvent to block until that happens and then reads
 * the getters. Read failures are recorded in isIOExceptionReceived and ioExceptionReceived rather
 * than thrown, and nothing but the constructor clears the flag, so it stays set for the life of
 * the instance.
 */
package ej.event.utils;

import ej.annotation.Nullable;
import ej.event.EventDataReader;
import ej.event.EventQueueListener;

import java.io.IOException;

/**
 * Used to handle events and extended events in tests.
 */
public class TestEventListener implements EventQueueListener {

	/**
	 * Set by both handlers; handleExtendedEvent updates only type, so data keeps the value of the
	 * last plain event.
	 */
	private int type;
	private int data;
	@Nullable
	private boolean[] booleanExtendedData;
	@Nullable
	private byte[] byteExtendedData;
	@Nullable
	private char[] charExtendedData;
	@Nullable
	private double[] doubleExtendedData;
	@Nullable
	private float[] floatExtendedData;
	@Nullable
	private int[] intExtendedData;
	@Nullable
	private long[] longExtendedData;
	@Nullable
	private short[] shortExtendedData;
	@Nullable
	private int[] unsignedByteExtendedData;
	@Nullable
	private int[] unsignedShortExtendedData;
	@Nullable
	private AlignmentEventStructure alignmentExtendedData;
	/**
	 * An element count, not a byte count: readInt with 12 reads 12 ints, that is 48 bytes when an
	 * int takes 4 bytes.
	 */
	private final int dataLength;
	/**
	 * Stays -1 unless readFully or partialRead returns, so -1 also shows that such a read threw or
	 * was never attempted.
	 */
	private int numberBytesRead;
	private boolean isIOExceptionReceived;
	@Nullable
	private IOException ioExceptionReceived;
	/**
	 * When true, each read routine makes one more read after the expected data, which records an
	 * IOException if the reader has nothing left.
	 */
	private final boolean readMoreDataThanAvailable;
	private int skipByteResult;
	private int availableBytes;
	/**
	 * One of the *_EVENT_LISTENER constants; any other value makes handleExtendedEvent read
	 * nothing but still signal.
	 */
	private final int eventListenerType;

	/**
	 * Guarded by this object's monitor; set by the handlers and cleared by waitForEvent.
	 */
	private boolean eventReceived;

	public TestEventListener(int dataLength, boolean readMoreDataThanAvailable, int eventListenerType) {
		this.dataLength = dataLength;
		this.readMoreDataThanAvailable = readMoreDataThanAvailable;
		this.isIOExceptionReceived = false;
		this.ioExceptionReceived = null;
		this.eventListenerType = eventListenerType;
		this.numberBytesRead = -1;
	}

	@Nullable
	public boolean[] getBooleanExtendedData() {
		// Each array getter returns a copy, so a test cannot change the recorded data; null means
		// that kind was never read.
		boolean[] data = this.booleanExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public byte[] getByteExtendedData() {
		byte[] data = this.byteExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public char[] getCharExtendedData() {
		char[] data = this.charExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public double[] getDoubleExtendedData() {
		double[] data = this.doubleExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public float[] getFloatExtendedData() {
		float[] data = this.floatExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public int[] getIntExtendedData() {
		int[] data = this.intExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public long[] getLongExtendedData() {
		long[] data = this.longExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public short[] getShortExtendedData() {
		short[] data = this.shortExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public int[] getUnsignedByteExtendedData() {
		int[] data = this.unsignedByteExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public int[] getUnsignedShortExtendedData() {
		int[] data = this.unsignedShortExtendedData;
		return data == null ? null : data.clone();
	}

	@Nullable
	public AlignmentEventStructure getAlignmentExtendedData() {
		// Unlike the array getters this returns the stored instance itself; a new one is built for
		// each alignment event.
		return alignmentExtendedData;
	}

	public int getNumberBytesRead() {
		return this.numberBytesRead;
	}

	public int getType() {
		return this.type;
	}

	public int getData() {
		return this.data;
	}

	public boolean isIoExceptionReceived() {
		return this.isIOExceptionReceived;
	}

	@Nullable
	public IOException getIoExceptionReceived() {
		return this.ioExceptionReceived;
	}

	public int getSkipByteResult() {
		return this.skipByteResult;
	}

	public int getAvailableBytes() {
		return this.availableBytes;
	}

	@Override
	public void handleEvent(int type, int data) {
		// These writes happen before the synchronized block, so a thread returning from
		// waitForEvent, which takes the same monitor, sees them.
		this.type = type;
		this.data = data;
		synchronized (this) {
			this.eventReceived = true;
			this.notify();
		}
	}

	@Override
	public void handleExtendedEvent(int type, EventDataReader eventData) {
		this.type = type;

		// Fill extended data
		switch (this.eventListenerType) {
		case TestConstants.BOOLEAN_EVENT_LISTENER:
			readBoolean(eventData);
			break;
		case TestConstants.BYTE_EVENT_LISTENER:
			readByte(eventData);
			break;
		case TestConstants.CHAR_EVENT_LISTENER:
			readChar(eventData);
			break;
		case TestConstants.DOUBLE_EVENT_LISTENER:
			readDouble(eventData);
			break;
		case TestConstants.FLOAT_EVENT_LISTENER:
			readFloat(eventData);
			break;
		case TestConstants.INT_EVENT_LISTENER:
			readInt(eventData);
			break;
		case TestConstants.LONG_EVENT_LISTENER:
			readLong(eventData);
			break;
		case TestConstants.SHORT_EVENT_LISTENER:
			readShort(eventData);
			break;
		case TestConstants.UNSIGNED_BYTE_EVENT_LISTENER:
			readUnsignedByte(eventData);
			break;
		case TestConstants.UNSIGNED_SHORT_EVENT_LISTENER:
			readUnsignedShort(eventData);
			break;
		case TestConstants.READ_FULLY_EVENT_LISTENER:
			readFully(eventData);
			break;
		case TestConstants.PARTIAL_READ_EVENT_LISTENER:
			partialRead(eventData);
			break;
		case TestConstants.SKIP_BYTE_EVENT_LISTENER:
			skipBytes(eventData);
			break;
		case TestConstants.AVAILABLE_BYTE_EVENT_LISTENER:
			// Records the unread byte count before this handler reads anything from the event.
			this.availableBytes = eventData.available();
			break;
		case TestConstants.ALIGNMENT_EVENT_LISTENER:
			// A fresh structure per event; the test calls its check after waitForEvent returns.
			this.alignmentExtendedData = new AlignmentEventStructure();
			this.alignmentExtendedData.handleExtendedEvent(eventData);
			break;
		default:
			// Do nothing
		}
		// Signals only after the results are stored, so the waiting test never sees a half-filled
		// result.
		synchronized (this) {
			this.eventReceived = true;
			this.notify();
		}
	}

	public void waitForEvent() {
		synchronized (this) {
			// Loops because wait can return without a notify; an interrupt is swallowed and the
			// wait resumes.
			while (!this.eventReceived) {
				try {
					this.wait();
				} catch (@SuppressWarnings("unused") InterruptedException e) {
					// Do nothing
				}
			}
			// Consumes the signal: if two events arrive before one wait, both set the same flag
			// and only one wait returns for them.
			this.eventReceived = false;
		}
	}

	private void readBoolean(EventDataReader eventData) {
		// Each read sits in its own try, so a failure at index i leaves that slot false and the
		// loop still tries the remaining indices; only the last exception is kept.
		boolean[] booleanData = new boolean[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				booleanData[i] = eventData.readBoolean();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readBoolean();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		// Stores a copy of the local array; with dataLength 0 this is an empty array, not null.
		this.booleanExtendedData = booleanData.clone();
	}

	private void readByte(EventDataReader eventData) {
		byte[] byteData = new byte[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				byteData[i] = eventData.readByte();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readByte();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.byteExtendedData = byteData.clone();
	}

	private void readChar(EventDataReader eventData) {
		char[] charData = new char[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				charData[i] = eventData.readChar();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readChar();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.charExtendedData = charData.clone();
	}

	private void readDouble(EventDataReader eventData) {
		double[] doubleData = new double[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				doubleData[i] = eventData.readDouble();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readDouble();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.doubleExtendedData = doubleData.clone();
	}

	private void readFloat(EventDataReader eventData) {
		float[] floatData = new float[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				floatData[i] = eventData.readFloat();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readFloat();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.floatExtendedData = floatData.clone();
	}

	private void readInt(EventDataReader eventData) {
		int[] intData = new int[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				intData[i] = eventData.readInt();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readInt();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.intExtendedData = intData.clone();
	}

	private void readLong(EventDataReader eventData) {
		long[] longData = new long[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				longData[i] = eventData.readLong();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readLong();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.longExtendedData = longData.clone();
	}

	private void readShort(EventDataReader eventData) {
		// Reads signed shorts, so the bytes 0x8000 come back as -32768, unlike readUnsignedShort.
		short[] shortData = new short[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				shortData[i] = eventData.readShort();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readShort();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.shortExtendedData = shortData.clone();
	}

	private void readUnsignedByte(EventDataReader eventData) {
		// Stored as int so values 128 to 255, such as UNSIGNED_BYTE_VALUE_130, stay positive.
		int[] unsignedByteData = new int[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				unsignedByteData[i] = eventData.readUnsignedByte();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readUnsignedByte();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.unsignedByteExtendedData = unsignedByteData.clone();
	}

	private void readUnsignedShort(EventDataReader eventData) {
		int[] unsignedShortData = new int[this.dataLength];
		for (int i = 0; i < this.dataLength; i++) {
			try {
				unsignedShortData[i] = eventData.readUnsignedShort();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}

		if (this.readMoreDataThanAvailable) {
			try {
				eventData.readUnsignedShort();
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.unsignedShortExtendedData = unsignedShortData.clone();
	}

	private void readFully(EventDataReader eventData) {
		byte[] byteData = new byte[this.dataLength];
		try {
			// Fills the whole array and stores the returned count; if this throws, numberBytesRead
			// stays -1.
			this.numberBytesRead = eventData.readFully(byteData);
		} catch (IOException e) {
			this.isIOExceptionReceived = true;
			this.ioExceptionReceived = e;
		}

		if (this.readMoreDataThanAvailable) {
			try {
				// Reuses byteData, so if this extra read returns data it overwrites what the first
				// read stored.
				eventData.readFully(byteData);
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.byteExtendedData = byteData.clone();
	}

	private void partialRead(EventDataReader eventData) {
		byte[] byteData = new byte[this.dataLength];
		try {
			// Reads at most LEN_PARTIAL_READ (3) bytes into indices 1 to 3, so index 0 and every
			// index past 3 stay zero; dataLength must be at least 4 for that range to fit.
			this.numberBytesRead = eventData.read(byteData, 1, TestConstants.LEN_PARTIAL_READ);
		} catch (IOException e) {
			this.isIOExceptionReceived = true;
			this.ioExceptionReceived = e;
		}

		if (this.readMoreDataThanAvailable) {
			try {
				// Asks for LEN_PARTIAL_READ_ERROR (5) bytes from index 0 into the same array,
				// which can overwrite the bytes read above.
				eventData.read(byteData, 0, TestConstants.LEN_PARTIAL_READ_ERROR);
			} catch (IOException e) {
				this.isIOExceptionReceived = true;
				this.ioExceptionReceived = e;
			}
		}
		this.byteExtendedData = byteData.clone();
	}

	private void skipBytes(EventDataReader eventData) {
		byte[] byteData = new byte[this.dataLength];
		// Skips all but one of dataLength bytes; with dataLength 4 it skips 3, the fourth byte
		// lands in index 3 and indices 0 to 2 stay zero.
		this.skipByteResult = eventData.skipBytes(this.dataLength - 1);

		try {
			// dataLength must be at least 1: with 0 the index is -1 and the resulting
			// ArrayIndexOutOfBoundsException is not caught here.
			byteData[this.dataLength - 1] = eventData.readByte();
		} catch (IOException e) {
			this.isIOExceptionReceived = true;
			this.ioExceptionReceived = e;
		}

		if (this.readMoreDataThanAvailable) {
			// Replaces the first skip's result, so getSkipByteResult then reports only this
			// one-byte skip.
			this.skipByteResult = eventData.skipBytes(1);
		}
		this.byteExtendedData = byteData.clone();
	}
}
