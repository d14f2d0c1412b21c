/*
 * Reads the InstallChannel manifest meta-data entry directly from the package manager.
 */
package com.example.csmall.business;

import android.content.pm.PackageManager;

import com.example.csmall.MyApplication;

public class ChannelUtil {

    public static String getInstallChannel() {
        //在androidManifest.xml中配置：
        //<meta-data android:name="InstallChannel" android:value="360" />
        String channel = null;
        try {
            // A NameNotFoundException is printed and null is returned. Null also comes back when
            // the key is absent from the meta-data bundle.
            channel = MyApplication.getInstance().getPackageManager()
                    .getApplicationInfo(MyApplication.getInstance().getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("InstallChannel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

}
