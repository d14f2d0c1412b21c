/*
 * Lazily created singleton that stores one integer server selection under KEY_SERVER in the
 * CommonPrefHelper preferences file.
 */
package com.example.csmall.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.csmall.MyApplication;

public class ServerPrefs {
    private ServerPrefs(){
        prefs = MyApplication.getInstance().getSharedPreferences("CommonPrefHelper", Context.MODE_PRIVATE);
    }
    SharedPreferences prefs;

    private static ServerPrefs instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ServerPrefs getInstance(){
        if(instance == null){
            instance = new ServerPrefs();
        }
        return instance;
    }

    public void setServer(int server){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_SERVER", server);
        editor.apply();
    }
    public int getServer(){
        // Returns 0 until setServer has been called.
        return prefs.getInt("KEY_SERVER", 0);
    }
}
