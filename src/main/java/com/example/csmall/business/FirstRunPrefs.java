/*
 * Records in the first_pref preferences file that the app has been started before, by setting
 * isFirstIn to false.
 */
package com.example.csmall.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.csmall.MyApplication;

public class FirstRunPrefs {
    private static final Context appContext  = MyApplication.getInstance();


    /**
     * 以后不是首次启动
     */
    public static void markNotFirstIn() {
        SharedPreferences.Editor prefs = appContext.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("isFirstIn", false);
        // apply writes to disk asynchronously, but the new value is visible in memory at once.
        prefs.apply();
    }
}
