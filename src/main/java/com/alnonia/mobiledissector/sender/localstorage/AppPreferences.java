package com.alnonia.mobiledissector.sender.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Represents a preference store on the mobile terminal.
 */
public class AppPreferences {
	/**
	 * Default store name. The keyed constructor gives each CookieStore key a separate store.
	 */
	private static final String APP_SHARED_PREFS = "AlnoniaAndroidTrackerCache";
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;

	public AppPreferences(Context context) {
		this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,
				Context.MODE_PRIVATE);
		// One editor serves the whole instance. Each write or remove commits at once, so every
		// change is persisted before the method returns.
		this.prefsEditor = appSharedPrefs.edit();
	}
	
	public AppPreferences(String cookiestoreKey,Context context) {
		this.appSharedPrefs = context.getSharedPreferences(cookiestoreKey,
				Context.MODE_PRIVATE);
		this.prefsEditor = appSharedPrefs.edit();
	}

	/**
	 * Read from preference store.
	 * @param key
	 * @param defaultValue
	 * @return stored value, or defaultValue if absent
	 */
	public String read(String key, String defaultValue) {
		return appSharedPrefs.getString(key, defaultValue);
	}

	/**
	 * Remove certain key from preference store.
	 * @param key
	 */
	public void remove(String key) {
		prefsEditor.remove(key);
		prefsEditor.commit();
	}

	/**
	 * Write data into preference store.
	 * @param key
	 * @param value
	 */
	public void write(String key, String value) {
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}
}
