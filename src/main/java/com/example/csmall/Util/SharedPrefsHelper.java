/*
 * Wraps one private SharedPreferences file, named by prefsName, with typed put and get helpers.
 * Each call opens the file through the given Context. Each put commits synchronously and returns
 * whether the write succeeded.
 */
package com.example.csmall.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper
{

	/**
	 * Not final: reassigning it sends every later call to a different preferences file.
	 */
	public static String prefsName = "jdx";
	
	public static String versionPrefix = "VERSION_";
	/**
	 * Built once when the class loads, so changing versionPrefix later does not change this key or
	 * the ones below.
	 */
	public static String needUpdateKey = versionPrefix+"NEED_UPDATE";
	
	
	public static String versionCodeKey = versionPrefix+"code";
	public static String versionNameKey = versionPrefix+"name";
	public static String versionUrlKey = versionPrefix+"url";

	public static void clearAll(Context context)
	{
		SharedPreferences helper = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = helper.edit();
		// Removes every key in the file, including keys written by any other caller of this class.
		editor.clear();
		editor.commit();
	}

	public static boolean putString(Context context, String theKey,
			String theValue)
	{
		SharedPreferences helper = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = helper.edit();
		editor.putString(theKey, theValue);
		// commit() writes to disk on the calling thread and returns false if the write fails.
		return editor.commit();
	}

	public static boolean putBoolean(Context context, String theKey,
			boolean theValue)
	{
		SharedPreferences helper = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = helper.edit();
		editor.putBoolean(theKey, theValue);
		return editor.commit();
	}


	public static String getStringOrDefault(Context context, String theKey,
			String defaultValue)
	{
		SharedPreferences helper = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// The default is returned only when the key is absent. A key stored with a different type
		// throws ClassCastException.
		return helper.getString(theKey, defaultValue);
	}
	public static String getString2(Context context, String theKey){
		// Returns null when the key is absent.
		return getStringOrDefault(context, theKey, null);
	}


	public static boolean getBooleanOrDefault(Context context, String theKey,
			boolean defaultValue)
	{
		SharedPreferences helper = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return helper.getBoolean(theKey, defaultValue);
	}
	public static boolean getBoolean2(Context context, String theKey){
		// Returns false when the key is absent.
		return getBooleanOrDefault(context, theKey, false);
	}

}
