/*
 * Empties app storage directories through FileUtils.deleteFilesIn, which deletes only the direct
 * children of each one. Files inside subdirectories therefore stay, and File.delete does not
 * remove a subdirectory that still holds files. clearAll runs through the internal cache, external
 * cache, databases, shared preferences and files directories, then any extra paths given.
 * clearAppCaches also clears the image cache directory and passes the internal cache path to
 * clearAll.
 */
package com.example.csmall.Util;

import android.content.Context;
import android.os.Environment;

import com.example.csmall.MyApplication;
import com.example.csmall.business.PathUtil;

import java.io.File;

public class CacheCleaner {

	public static void clearImageCache() {
		clearImageCacheDir();
	}

	public static void clearAppCache(Context context) {
		File file = context.getCacheDir();
		FileUtils.deleteFilesIn(file);
	}

	public static void clearAll(Context context, String... paths) {
		clearAppCache(context);
		clearExternalCache(context);
		clearDatabases(context);
		clearSharedPrefs(context);
		clearFilesDir(context);

		for (String s : paths) {
			clearDirectory(s);
		}
	}

	public static void clearDirectory(String path) {
		File directory = new File(path);
		FileUtils.deleteFilesIn(directory);
	}

	public static void clearAppCaches() {
		clearImageCacheDir();

		String cacheDir = MyApplication.getInstance().getCacheDir().getPath();
		clearAll(MyApplication.getInstance(), cacheDir);
	}

	/**
	 * data/data/package-name/databases
	 * 
	 * @param context
	 */
	public static void clearDatabases(Context context) {
		String databases = "/data/data/" + context.getPackageName() + "/databases";
		File file = new File(databases);
		FileUtils.deleteFilesIn(file);
	}

	public static void clearImageCacheDir() {
		String path = PathUtil.getChatDir();
		// Skipped when PathUtil.getChatDir returns null.
		if (path != null)
			FileUtils.deleteFilesIn(new File(path));
	}

	/**
	 * data/data/package-name/shared_prefs
	 * 
	 * @param context
	 */
	public static void clearSharedPrefs(Context context) {
		String shared_prefs = "/data/data/" + context.getPackageName() + "/shared_prefs";
		File file = new File(shared_prefs);
		FileUtils.deleteFilesIn(file);
	}

	public static void clearFilesDir(Context context) {
		File file = context.getFilesDir();
		FileUtils.deleteFilesIn(file);
	}

	public static void clearExternalCache(Context context) {
		// The external cache is cleared only while storage is mounted; deleteFilesIn ignores a
		// null directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			FileUtils.deleteFilesIn(context.getExternalCacheDir());
		}
	}
}
