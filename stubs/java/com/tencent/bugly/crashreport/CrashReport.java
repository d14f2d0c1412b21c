// Stands in for the Bugly crash-reporting SDK's CrashReport (not rebuilt): keeps the user id in
// memory; sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /** Who the crash reports name, as the app last set it. */
    public static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
        }
    }
}
