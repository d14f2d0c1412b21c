/*
 * Reads a string from the application's manifest meta-data. It returns null instead of throwing
 * when the context or key is null, the package info is not found, or there is no meta-data bundle.
 */
package com.example.csmall.baidupush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * AndroidMenifest metadata 值获取。
 */
public class MetaDataUtil {
    public static String defaultValue = "";
    /**
     * 根据key值取 data 标签中的value
     *
     * @param context
     * @param key
     * @return
     */
    public static String getMetaData(Context context, String key) {
        if (context != null && key != null) {
            try {
                Bundle bundle = null;
                String packageName = context.getPackageName();
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(packageName,
                                PackageManager.GET_META_DATA);
                if (info != null) {
                    bundle = info.metaData;
                }
                if (bundle != null) {
                    // Bundle.getString gives null when the key is absent.
                    return bundle.getString(key);
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
