/*
 * Gives one CookieStore per key, each backed by a private preference file named by that key, for
 * reading and writing string values.
 */
package com.alnonia.mobiledissector.sender.localstorage;

import android.content.Context;

import java.util.HashMap;

public class CookieStore {

	private AppPreferences cache;
	private static HashMap<String, CookieStore> _cookieStores = new HashMap<String, CookieStore>();
	
	/**
	 * Only the first call for a key creates a store; later calls with that key return the same
	 * instance and ignore the context passed.
	 */
	public static CookieStore getInstance(String key,Context context){
		if(!_cookieStores.containsKey(key)){
			_cookieStores.put(key, new CookieStore(key,context));
		}
		return _cookieStores.get(key);
	}
	
	public CookieStore(String cookiestoreKey,Context context) {
		this.cache = new AppPreferences(cookiestoreKey,context);
	}
	
	public void addOrSetValue(String key,String value){
		cache.write(key, value);
	}
	
	public String getValue(String key){
		// An absent key yields null rather than an empty string.
		return cache.read(key, null);
	}
}
