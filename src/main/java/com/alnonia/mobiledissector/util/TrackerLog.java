package com.alnonia.mobiledissector.util;

import android.util.Log;

/**
 * Errors always reach logcat; debug lines only after MobileAppTracker.setDebug(true).
 */
public class TrackerLog {
	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		if (ConfigManager.isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}
}
