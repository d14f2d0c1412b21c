/*
 * Tracks the current foreground activity in a static volatile field and keeps a list of listeners.
 * Setting an activity when none was tracked starts a background thread that notifies the
 * listeners. Clearing takes effect only when the caller passes the tracked activity; any mismatch
 * is reported and the field is left as it is.
 */
package com.example.csmall.component;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ForegroundManager {

    private static volatile Activity foregroundActivity = null;

    static List<ForegroundListener> listeners = new ArrayList<ForegroundListener>();

    public static Activity getForegroundActivity() {
        return foregroundActivity;
    }

    public static void setForegroundActivity(Activity activity) {
        Activity oldActivity = foregroundActivity;
        foregroundActivity = activity;

        // Only a change from null to an activity notifies, so switching straight from one activity
        // to another does not.
        if (oldActivity==null) {
            notifyListeners();
        }
    }

    public synchronized static void addListener(ForegroundListener listner) {
        listeners.add(listner);
    }

    public synchronized static void removeListener(ForegroundListener listner) {
        listeners.remove(listner);
    }

    private static void notifyListeners() {
        new Thread(new ForegroundNotifier()).start();
    }

    public static void clearForegroundActivity(Activity activity) {
        if(activity == foregroundActivity) {
            foregroundActivity = null;
        } else  {
            String informationMessage = "activity != fore:" + activity + ":" + foregroundActivity;
            ReportManager.getInstance().reportErrorMessage("ActivityManager", informationMessage);
        }

    }
}
