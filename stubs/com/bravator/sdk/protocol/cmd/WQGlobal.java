// Stand-in for the protocol SDK's WQGlobal: the byte helpers that its commands and entities call.
package com.bravator.sdk.protocol.cmd;

public class WQGlobal {
	public static int converFromByte2UnsignInt(byte b) {
		return b & 0xFF;
	}

	/** Copies length bytes and returns that count, or 0 where either range can't hold them. */
	public static int copyFromBytes2Bytes(byte[] dst, int dstOffset, byte[] src, int srcOffset, int length) {
		if (dst == null || src == null || dstOffset < 0 || srcOffset < 0 || length < 0
				|| dstOffset + length > dst.length || srcOffset + length > src.length) {
			return 0;
		}
		System.arraycopy(src, srcOffset, dst, dstOffset, length);
		return length;
	}

	public static void setBytesZero(byte[] bytes) {
		java.util.Arrays.fill(bytes, (byte) 0);
	}
}
