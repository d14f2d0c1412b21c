/*
 * Hands out one DatabaseHelper for the whole app, obtained on first use from ORMLite's
 * OpenHelperManager with the application instance as context and kept in a static field
 * afterwards.
 */
package com.example.csmall.component.db;

import com.example.csmall.MyApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;

public class DatabaseManager {

	private static DatabaseHelper instance = null;
	
	public static DatabaseHelper getHelper() {
		if (instance == null) {  //单例模式
			instance = OpenHelperManager.getHelper(MyApplication.getInstance(),
					DatabaseHelper.class);
		}
		return instance;
	}
}
