/*
 * Checks that AdCache keeps files under the app cache directory in one folder per cache type and
 * reads them back as a Bitmap or a Drawable. It also checks that a type's folder is emptied before
 * the next write once it holds 500 KB.
 */
package com.ixtavia.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savesUnderItsTypeAndLoadsBack() throws Exception {
		// A real PNG from the app's resources, 240 by 72 pixels, so decoding is exercised.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/begin_up.png"));
		AdCache.saveFile(context, "a.png", CacheType.Banner, png);
		File saved = new File(context.getCacheDir(), "tinmoo_cache/banner/a.png");
		assertEquals(png.length, saved.length());
		Bitmap bitmap = AdCache.loadBitmap(context, "a.png", CacheType.Banner);
		assertEquals(240, bitmap.getWidth());
		assertEquals(72, bitmap.getHeight());
		assertEquals(240, AdCache.loadDrawable(context, "a.png", CacheType.Banner).getIntrinsicWidth());
		// The Icon folder holds no a.png, so loading gives null rather than the Banner file.
		assertNull(AdCache.loadBitmap(context, "a.png", CacheType.Icon));
	}

	@Test
	public void emptiesTheFolderOnceItHolds500KB() {
		AdCache.saveFile(context, "big", CacheType.Icon, new byte[500 * 1024 - 1]);
		// 500 × 1024 − 1 bytes plus 1 byte brings the folder to exactly 512000 bytes.
		AdCache.saveFile(context, "one", CacheType.Icon, new byte[1]);
		File folder = new File(context.getCacheDir(), "tinmoo_cache/icon");
		// This write finds the folder full, so both older files are removed and only this one
		// stays.
		AdCache.saveFile(context, "two", CacheType.Icon, new byte[1]);
		assertTrue(new File(folder, "two").exists());
		assertFalse(new File(folder, "big").exists());
		assertFalse(new File(folder, "one").exists());
	}
}
