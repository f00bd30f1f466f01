/*
 * Checks that WQAdEntity copies image pieces into the current buffer, grows it when a piece
 * overflows, counts pieces across images, and starts a new image after completeImage.
 */
package com.bravator.sdk.protocol.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WQAdEntityTest {
	@Test
	public void assemblesPiecesGrowingTheBufferAndMovesToTheNextImage() {
		WQAdEntity ad = new WQAdEntity();
		ad.addAdImage(new byte[4]);
		ad.addAdImageBuffer(new byte[] { 1, 2, 3 });
		ad.addAdImageBuffer(new byte[] { 4, 5, 6 });
		// Six bytes overflowed the 4-byte buffer, which grew to 8 with zeros after the data.
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 0, 0 }, (byte[]) ad.getAdImageList().get(0));
		assertEquals(2, ad.getTotalNum());
		assertEquals(3, ad.getExpectedSeq());

		ad.completeImage();
		ad.addAdImage(new byte[2]);
		ad.addAdImageBuffer(new byte[] { 7, 8 });
		assertArrayEquals(new byte[] { 7, 8 }, (byte[]) ad.getAdImageList().get(1));
		assertEquals(3, ad.getTotalNum());

		ad.addAdImageBuffer(new byte[] { 9, 10, 11, 12, 13 });
		// Five more bytes after the first two grow this buffer to exactly 7.
		assertArrayEquals(new byte[] { 7, 8, 9, 10, 11, 12, 13 }, (byte[]) ad.getAdImageList().get(1));
	}
}
