/*
 * Stores downloaded ad images as files under the app's cache directory and reads them back. Files
 * go into a subfolder per CacheType, below the Tinmoo root folder. saveFile trims the target
 * folder before each write, so the folder never grows far past the size limit. The load methods
 * return null when the file is absent.
 */
package com.ixtavia.android.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AdCache {

	private AdCache() {
	}

	protected static Bitmap loadBitmap(Context context, String fileName,
			CacheType cacheType) {
		// getCacheDirectory creates the folder if it is missing, so a first load finds an empty
		// folder and returns null.
		File directory = getCacheDirectory(context, cacheType);
		File file = new File(directory, fileName);
		if (file.exists()) {
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		}
		return null;
	}

	private static File getCacheDirectory(Context context, CacheType cacheType) {
		String tmpDir = context.getCacheDir() + File.separator
				+ CacheType.Tinmoo.getDirectory();
		File directory = null;
		// A null cacheType resolves to the Tinmoo root folder itself.
		if (cacheType != null) {
			directory = new File(tmpDir, cacheType.getDirectory());
			if (!directory.exists())
				directory.mkdirs();
		} else {
			directory = new File(tmpDir);
			if (!directory.exists())
				directory.mkdirs();
		}
		return directory;
	}

	protected static void saveFile(Context context, String fileName,
			CacheType cacheType, byte[] bytes) {
		if (bytes != null) {
			// Trimming runs before the write, so the new file is not counted toward the limit, and
			// the write lands in a freshly recreated folder.
			trimCache(context, cacheType);
			FileOutputStream output = null;
			try {
				// Called after trimCache, so a folder that trimCache deleted is created again
				// here.
				File directory = getCacheDirectory(context, cacheType);
				File file = new File(directory, fileName);
				output = new FileOutputStream(file);
				output.write(bytes);
				output.flush();
			} catch (Exception ex) {
				// ignored
			} finally {
				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						// ignored
					}
				}
			}
		}
	}

	protected static Drawable loadDrawable(Context context, String fileName,
			CacheType cacheType) {
		File directory = getCacheDirectory(context, cacheType);
		File file = new File(directory, fileName);
		if (file.exists()) {
			return Drawable.createFromPath(file.getAbsolutePath());
		}
		return null;
	}

	/**
	 * Measures only the files directly inside the folder for cacheType.
	 */
	private static void trimCache(Context context, CacheType cacheType) {
		int size = 0;
		String tmpDir = context.getCacheDir() + File.separator
				+ CacheType.Tinmoo.getDirectory() + File.separator
				+ cacheType.getDirectory();
		File directory = new File(tmpDir);
		File[] flist = directory.listFiles();
		// The directory does not exist before the first save
		if (flist == null) {
			return;
		}
		for (File f : flist) {
			size = (int) (f.length() + size);
		}
		// The limit is 500 * 1024 = 512000 bytes. For example, files of 300 KB and 250 KB total
		// 550 KB, so every file and then the folder are deleted.
		if (size >= 500 * 1024) {
			// A directory can only be deleted once it is empty
			for (File f : flist) {
				f.delete();
			}
			directory.delete();
		}
	}
}
