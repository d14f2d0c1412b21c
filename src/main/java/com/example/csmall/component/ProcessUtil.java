/*
 * Finds a process name by matching its pid against the running app processes reported by
 * ActivityManager. getCurrentProcessName applies this lookup to the calling process, using the
 * application instance as the context.
 */
package com.example.csmall.component;

import android.app.ActivityManager;
import android.content.Context;

import com.example.csmall.MyApplication;

import java.util.Iterator;
import java.util.List;

public class ProcessUtil {

    public static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        return getProcessName(MyApplication.getInstance(), pid);
    }

    public static String getProcessName(Context context, int pid) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
                .getRunningAppProcesses();
        // getRunningAppProcesses can return null; in that case, and when no entry matches the pid,
        // the method returns null.
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo runningApp = iterator.next();
                if (runningApp.pid == pid) {
                    return runningApp.processName;
                }
            }
        }
        return null;
    }

    /**
     * This is read once at class load, so MyApplication.getInstance() must already be set before
     * ProcessUtil is first touched.
     */
    public static final String packageName = MyApplication.getInstance().getPackageName();
}
