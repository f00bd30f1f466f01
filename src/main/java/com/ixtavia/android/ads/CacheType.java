/*
 * Names the cache folders: Tinmoo is the root under the app cache directory, and it holds Icon and
 * Banner.
 */
package com.ixtavia.android.ads;

enum CacheType {
	Tinmoo("tinmoo_cache"), Icon("icon"), Banner("banner");

	private final String directory;

	private CacheType(String directory) {
		this.directory = directory;
	}

	public String getDirectory() {
		return directory;
	}
}
