/*
 * Looks up the install channel from the InstallChannel manifest meta-data key through
 * MetaDataUtil, using the application context.
 */
package com.example.csmall.business;

import android.content.Context;

import com.example.csmall.MyApplication;
import com.example.csmall.baidupush.MetaDataUtil;

public class ChannelHelper {

    /**
     * Read when the class loads, so MyApplication must already have an instance by then.
     */
    private static final Context appContext = MyApplication.getInstance();

    public static String getInstallChannel() {
        //在androidManifest.xml中配置：
        //<meta-data android:name="InstallChannel" android:value="360" />
        String channel = MetaDataUtil.getMetaData(appContext, "InstallChannel");
        return channel;
    }
}
