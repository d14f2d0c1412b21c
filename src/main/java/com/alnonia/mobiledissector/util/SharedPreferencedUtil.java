/*
 * Reads and writes single string values in a named private SharedPreferences file.
 */
package com.alnonia.mobiledissector.util;

import android.content.Context;

public class SharedPreferencedUtil {
	/**
	 * Null when the key was never written.
	 */
	public static String getString(Context context, String prefsFile, String key) {
		return context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putString(Context context, String prefsFile, String key, String value) {
		// commit writes synchronously and blocks until the value is stored, unlike apply.
		context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
