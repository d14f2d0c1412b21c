/*
 * Eagerly created singleton exposing one Handler bound to the main looper, so work posted to it
 * from any thread runs on the UI thread.
 */
package com.example.csmall.component;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

    private static final MainThreadHandler instance = new MainThreadHandler();
    private Handler handler;

    private MainThreadHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadHandler getInstance() {
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }
}
