/*
 * Reads the host app's version, channel and first-start flag for launch data. GetAppInfo prefers
 * manifest meta-data and falls back to getAppVersionName, while isFirstStart uses a
 * SharedPreferences entry as a one-time marker. Lookup failures in GetAppInfo are reported through
 * ExceptionSender, and the AppInfo is returned with whatever was set before the failure.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alnonia.mobiledissector.entity.AppInfo;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.SharedPreferencedUtil;

public class AppProvider {

    /**
     * The version comes from manifest meta-data when it is present and not "-", otherwise from the
     * package versionName. The channel is the meta-data string or "-". Without a meta-data bundle
     * both fall back as if the keys were absent.
     */
    public static AppInfo GetAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // An empty Bundle replaces missing meta-data so the get and getString calls below need
            // no null checks.
            Bundle metaData = info.metaData != null ? info.metaData : new Bundle();
            if (metaData.get(ConfigManager.APPVERSION) != null) {
                // Using get(...).toString() keeps non-string values: a numeric meta-data value 12
                // becomes "12".
                String versionString = metaData.get(ConfigManager.APPVERSION)
                        .toString();

                if ((versionString != null) && (!versionString.equalsIgnoreCase("-"))) {
                    appInfo.setAppVersion(versionString);
                } else {
                    appInfo.setAppVersion(getAppVersionName(context));
                }
            } else {
                appInfo.setAppVersion(getAppVersionName(context));
            }
            // Bundle.getString returns null when the key is missing or the value is not a String,
            // so a numeric channel also ends up as "-".
            String ch = metaData.getString(ConfigManager.CHANNEL);

            if (ch != null) {
                appInfo.setChannel(ch);
            } else {
                appInfo.setChannel("-");
            }
        } catch (PackageManager.NameNotFoundException e) {
            new ExceptionSender(context).handleError("Failed to get AppInfo, NameNotFound: " + e.getLocalizedMessage(), "ERROR", e, context);

        } catch (NullPointerException e) {
            new ExceptionSender(context).handleError("Failed to get AppInfo, NullPointer: " + e.getLocalizedMessage(), "ERROR", e, context);
        }
        return appInfo;
    }

    /**
     * Returns "-" instead of a null or empty versionName, and also when the package lookup throws,
     * so the result is never null or empty.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "-";

        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "-";
            }
        } catch (Exception e) {
            versionName = "-";
        }

        return versionName;
    }

    /**
     * Returns true only when no marker is stored yet, and writes "started" in the same call. Every
     * later call therefore returns false, including a second call within the same launch.
     */
    public static boolean isFirstStart(Context context) {
        String localFirstStart = SharedPreferencedUtil.getString(context, "com.alnonia.mobiledissector.firstStart", "firstStart");
        if (localFirstStart == null || localFirstStart == "") {
            SharedPreferencedUtil.putString(context, "com.alnonia.mobiledissector.firstStart", "firstStart", "started");
            return true;
        }
        return false;
    }
}
