package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stands in for the Bugly crash-reporting SDK's CrashReport (not rebuilt): keeps the app id,
 * strategy and user id in memory; sends nothing.
 */
public class CrashReport {
    static String appId;
    static UserStrategy strategy;
    static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static class UserStrategy {
        final Context context;
        String appChannel;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }
    }
}
