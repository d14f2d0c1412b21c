/*
 * Singleton front for the StatService statistics library. It reports timed monitor records, custom
 * events, errors and exceptions, and message and exception reports are also written to the app
 * log. Building the instance first calls StatsInitializer, which starts the service before any
 * report is sent.
 */
package com.example.csmall.component;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatService;

import java.util.Properties;

/**
 * The ReportManager helper.
 */
public class ReportManager {

    private static final ReportManager instance = new ReportManager();
    /**
     * Captured at class load, so the application instance must exist before ReportManager is first
     * used.
     */
    private static final Context context = MyApplication.getInstance();

    private ReportManager() {
        StatsInitializer.getInstance();
    }

    public static ReportManager getInstance() {
        return instance;
    }

    public void reportMonitor(MonitorRecord monitor) {
        StatAppMonitor appMonitor = new StatAppMonitor(monitor.name);
        appMonitor.setMillisecondsConsume(monitor.consumeMillis);
        int returnCode = monitor.returnCode;
        appMonitor.setReturnCode(monitor.returnCode);
        // Result type comes from the sign of the return code: 0 gives type 0, a negative code such
        // as -1 gives 2, and a positive one such as 404 gives 1.
        if (returnCode == 0) {
            appMonitor.setResultType(0);
        } else if (returnCode < 0) {
            appMonitor.setResultType(2);
        } else {
            appMonitor.setResultType(1);
        }
        StatService.reportAppMonitorStat(MyApplication.getInstance(), appMonitor);
    }

    public void trackEvent(String eventName) {
        Properties prop = new Properties();
        // Every tracked event carries the same single property, name=ok.
        prop.setProperty("name", "ok");
        StatService.trackCustomKVEvent(context, eventName, prop);
    }

    public void reportError(String tag, HttpException httpException, String message) {
        StatService.reportError(context, tag);
    }

    public void reportErrorMessage(String tag, String description) {
        StatService.reportError(context, tag + ": " + description);
        AppLog.warn(tag, description);
    }


    public void reportException(String tag, Throwable e) {
        AppLog.error("ReportManager", tag, e);
        StatService.reportException(context, e);
    }
}
