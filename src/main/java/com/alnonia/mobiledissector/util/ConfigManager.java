/*
 * Static tracker settings: manifest meta-data keys, the debug flag TrackerLog reads, a property
 * list and the two session thresholds, plus a connectivity check. Setting either threshold through
 * its setter ends default mode.
 */
package com.alnonia.mobiledissector.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Settings made through MobileAppTracker. While isDefaultSetting holds, a session is valuable
 * after 5 page views or 180 seconds; a threshold of -1 turns that test off.
 */
public class ConfigManager {
	/** Manifest meta-data keys. */
	public static final String APPKEY = "ALNONIA_APPKEY";
	public static final String APPVERSION = "ALNONIA_APPVERSION";
	public static final String CHANNEL = "ALNONIA_CHANNEL";

	/**
	 * Public, so it can be read directly or through isDefaultSetting(); once a threshold setter
	 * clears it, nothing here sets it back to true.
	 */
	public static boolean isDefaultSetting = true;
	static boolean isDebug;
	private static ArrayList<String> propertyList;
	/**
	 * Both thresholds stay -1 until set, and calling a setter with any value, even -1, still
	 * clears isDefaultSetting.
	 */
	private static int pvNumberThreshold = -1;
	private static int sessionDurationThreshold = -1;

	public static boolean isDefaultSetting() {
		return isDefaultSetting;
	}

	public static void setPropertyList(ArrayList<String> list) {
		propertyList = list;
	}

	public static ArrayList<String> getPropertyList() {
		return propertyList;
	}

	public static void setDebug(boolean debug) {
		isDebug = debug;
	}

	public static void setPvNumberThreshold(int threshold) {
		pvNumberThreshold = threshold;
		isDefaultSetting = false;
	}

	public static int getPvNumberThreshold() {
		return pvNumberThreshold;
	}

	public static void setSessionDurationThreshold(int threshold) {
		sessionDurationThreshold = threshold;
		isDefaultSetting = false;
	}

	public static int getSessionDurationThreshold() {
		return sessionDurationThreshold;
	}

	public static boolean networkIsAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or no active network both give false rather than an
		// exception.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
