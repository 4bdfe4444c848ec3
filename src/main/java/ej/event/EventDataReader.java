package ej.event;

import ej.bon.ByteArray;

import java.io.IOException;

/**
 * Reads the bytes of an extended event. Each typed read starts at the next multiple of its own size,
 * counted from the event's first byte, as a C compiler lays out a struct, and takes the bytes in the
 * platform's byte order.
 */
public class EventDataReader {

	public static final int SIZE_OF_BOOLEAN = 1;
	public static final int SIZE_OF_BYTE = 1;
	public static final int SIZE_OF_UNSIGNED_BYTE = 1;
	public static final int SIZE_OF_CHAR = 2;
	public static final int SIZE_OF_SHORT = 2;
	public static final int SIZE_OF_UNSIGNED_SHORT = 2;
	public static final int SIZE_OF_INT = 4;
	public static final int SIZE_OF_FLOAT = 4;
	public static final int SIZE_OF_LONG = 8;
	public static final int SIZE_OF_DOUBLE = 8;

	private final byte[] data;
	private int position;

	EventDataReader(byte[] data) {
		this.data = data;
	}

	public boolean readBoolean() throws IOException {
		return readAligned(SIZE_OF_BOOLEAN) != 0;
	}

	public byte readByte() throws IOException {
		return (byte) readAligned(SIZE_OF_BYTE);
	}

	public int readUnsignedByte() throws IOException {
		return (int) readAligned(SIZE_OF_UNSIGNED_BYTE);
	}

	public char readChar() throws IOException {
		return (char) readAligned(SIZE_OF_CHAR);
	}

	public short readShort() throws IOException {
		return (short) readAligned(SIZE_OF_SHORT);
	}

	public int readUnsignedShort() throws IOException {
		return (int) readAligned(SIZE_OF_UNSIGNED_SHORT);
	}

	public int readInt() throws IOException {
		return (int) readAligned(SIZE_OF_INT);
	}

	public float readFloat() throws IOException {
		return Float.intBitsToFloat((int) readAligned(SIZE_OF_FLOAT));
	}

	public long readLong() throws IOException {
		return readAligned(SIZE_OF_LONG);
	}

	public double readDouble() throws IOException {
		return Double.longBitsToDouble(readAligned(SIZE_OF_DOUBLE));
	}

	/**
	 * Reads b.length bytes into b.
	 *
	 * @return the number of bytes read.
	 * @throws IOException
	 *             when fewer bytes are left.
	 */
	public int readFully(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	/**
	 * Reads len bytes into b from off.
	 *
	 * @return len.
	 * @throws IOException
	 *             when fewer bytes are left.
	 */
	public int read(byte[] b, int off, int len) throws IOException {
		if (len > available()) {
			throw new IOException("Only " + available() + " bytes left, " + len + " asked");
		}
		System.arraycopy(this.data, this.position, b, off, len);
		this.position += len;
		return len;
	}

	/**
	 * @return 0 when n bytes were skipped, -1 when fewer are left.
	 */
	public int skipBytes(int n) {
		if (n > available()) {
			return -1;
		}
		this.position += n;
		return 0;
	}

	/**
	 * @return the number of bytes left.
	 */
	public int available() {
		return this.data.length - this.position;
	}

	/**
	 * Reads an aligned value of size bytes, the lower bits of the result holding it unsigned.
	 */
	private long readAligned(int size) throws IOException {
		int start = (this.position + size - 1) / size * size;
		if (start + size > this.data.length) {
			throw new IOException("Only " + available() + " bytes left, " + size + " asked");
		}
		boolean lowByteFirst = ByteArray.getPlatformEndianness() == 0;
		long value = 0;
		for (int i = 0; i < size; i++) {
			value = (value << 8) | (this.data[start + (lowByteFirst ? size - 1 - i : i)] & 0xFF);
		}
		this.position = start + size;
		return value;
	}
}
