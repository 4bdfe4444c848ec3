/*
 * Stand-in for the outside library ej.bon, which no registry serves: only the member this project
 * calls.
 */
package ej.bon;

import java.nio.ByteOrder;

/**
 * Byte order of this platform.
 */
public class ByteArray {

	private ByteArray() {
	}

	/**
	 * @return 0 when this machine stores the low byte first, 1 otherwise.
	 */
	public static int getPlatformEndianness() {
		return ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? 0 : 1;
	}
}
