// Stands in for the MTA statistics SDK's StatService (not rebuilt): each call is kept in memory
// as a line "kind name" and printed as "stat: kind name", nothing is sent.
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StatService {
    public static final List<String> records = new ArrayList<String>();

    private static void record(String kind, Object what) {
        synchronized (records) {
            records.add(kind + " " + what);
        }
        System.out.println("stat: " + kind + " " + what);
    }

    /**
     * The sdkVersion argument is only recorded in this stub, and only a null context throws; the
     * MTA SDK also checks that its own version meets sdkVersion and throws MtaSDkException when it
     * does not.
     */
    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        if (context == null) {
            throw new MtaSDkException("context is null");
        }
        record("start", appKey + " " + sdkVersion);
        return true;
    }

    public static void onResume(Context context) {
        record("resume", context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause", context.getClass().getName());
    }

    public static void onStop(Context context) {
        record("stop", context.getClass().getName());
    }

    public static void trackCustomKVEvent(Context context, String event, Properties prop) {
        record("event", event + " " + prop);
    }

    public static void reportError(Context context, String error) {
        record("error", error);
    }

    public static void reportException(Context context, Throwable e) {
        record("exception", e);
    }

    public static void reportAppMonitorStat(Context context, StatAppMonitor monitor) {
        record("monitor", monitor);
    }
}
