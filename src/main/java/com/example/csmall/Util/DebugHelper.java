/*
 * Reports whether the running app is debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo;
 * any exception is logged and the result stays false.
 */
package com.example.csmall.Util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.example.csmall.MyApplication;

public class DebugHelper {

	public static boolean isDebuggable() {
		boolean debuggable = false;
		try {
			ApplicationInfo ai = MyApplication.getInstance()
					.getApplicationInfo();

			if (ai != null) {
				if ((ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
					debuggable = true;
			}
		} catch (Exception e) {
			Log.e("DebugHelper", "", e);
		}
		return debuggable;
	}

}
