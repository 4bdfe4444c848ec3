/*
 * Reads one value of each primitive kind, in a fixed order, from an extended event and then
 * compares each against a fixed expected value. handleExtendedEvent must run first: it stores any
 * IOException instead of throwing it, and checkExtendedEventData rethrows it wrapped before any
 * comparison.
 */
package ej.event.utils;

import ej.annotation.Nullable;
import ej.event.EventDataReader;

import java.io.IOException;

/**
 * Initialize, handle and check the alignment test event structure.
 */
public class AlignmentEventStructure {

	private byte byteValue;
	private int intValue;
	private char charValue;
	private double doubleValue;
	private boolean booleanValue;
	private int unsignedShortValue;
	private float floatValue;
	private int unsignedByteValue;
	private long longValue;
	private boolean isExceptionReceived;
	@Nullable
	private Exception exceptionReceived;

	/**
	 * Expects data in the following order:
	 * <ol><li>byte</li><li>int</li><li>char</li><li>double</li><li>boolean</li>
	 * <li>unsigned short</li><li>float</li><li>unsigned byte</li><li>long</li></ol>
	 */
	public void handleExtendedEvent(EventDataReader eventDataReader) {
		// Clears only the flag, so a reused instance forgets an earlier failure while
		// exceptionReceived still points at it.
		isExceptionReceived = false;
		try {
			// Read data and store it
			this.byteValue = eventDataReader.readByte();
			this.intValue = eventDataReader.readInt();
			this.charValue = eventDataReader.readChar();
			this.doubleValue = eventDataReader.readDouble();
			this.booleanValue = eventDataReader.readBoolean();
			this.unsignedShortValue = eventDataReader.readUnsignedShort();
			this.floatValue = eventDataReader.readFloat();
			this.unsignedByteValue = eventDataReader.readUnsignedByte();
			this.longValue = eventDataReader.readLong();
		} catch (IOException e) {
			this.isExceptionReceived = true;
			this.exceptionReceived = e;
		}

	}

	public boolean checkExtendedEventData() throws IOException {
		if(this.isExceptionReceived) {
			// Checked first because after a failed read the later fields hold earlier or zero
			// values rather than event data.
			throw new IOException(exceptionReceived);
		}
		if (this.byteValue != 1) {
			return false;
		}
		if (this.intValue != 42) {
			return false;
		}
		if (this.charValue != 'e') {
			return false;
		}
		// Exact comparison: passes only if the reader yields the same bits as 4.45.
		if (this.doubleValue != TestConstants.DOUBLE_VALUE_4_45) {
			return false;
		}
		if (this.booleanValue != true) {
			return false;
		}
		// 0x8001 is 32769, above the signed short maximum of 32767, so only an unsigned two-byte
		// read yields it.
		if (this.unsignedShortValue != 0x8001) {
			return false;
		}
		if (this.floatValue != TestConstants.FLOAT_VALUE_5_42) {
			return false;
		}
		if (this.unsignedByteValue != 130) {
			return false;
		}
		// 0x300000000 needs bits above the low 32, so a long built from only four bytes cannot
		// match.
		if (this.longValue != 0x300000000l) {
			return false;
		}
		return true;
	}

}
