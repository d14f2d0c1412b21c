// Stands in for the Bugly crash-reporting SDK's CrashReport (not rebuilt): keeps the app id,
// channel and user id in memory and prints them on each change; sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /** The app id and channel the app started crash reporting with. */
    public static String appId, channel;
    /** Who the crash reports name, as the app last set it. */
    public static String userId;

    private static void print() {
        System.out.println("crash: appId=" + appId + " userId=" + userId + " channel=" + channel);
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        channel = strategy == null ? null : strategy.channel;
        print();
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
        print();
    }

    public static class UserStrategy {
        String channel;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
            this.channel = channel;
        }
    }
}
