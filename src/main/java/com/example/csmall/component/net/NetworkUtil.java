/*
 * Each call asks ConnectivityManager afresh for the active network, so results reflect the moment
 * of the call; no network gives false.
 */
package com.example.csmall.component.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.csmall.MyApplication;

/**
 * Both checks look at the active network through the application context.
 */
public class NetworkUtil {

    private static NetworkInfo getActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        // Available means a connection is possible; it can be true before isConnected is.
        return info != null && info.isAvailable();
    }
}
