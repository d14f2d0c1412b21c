/*
 * Builds the Header that goes with cached commands: session duration and id, send number, current
 * policy type, the app key from manifest meta-data, and a flag saying whether the session counts
 * as valuable. Any exception while filling it is reported through ExceptionSender, and the partly
 * filled Header is returned. The valuable flag is sticky: once WrapCache holds it, the thresholds
 * are not checked again.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alnonia.mobiledissector.collector.SessionManager;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;

public class HeaderProvider {
    public static Header getHeader(Context context) {
        WrapCache wrapCache = new WrapCache(context);
        Header header = new Header();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            header.setDuration(SessionManager.getInstance().getSessionDuration());
            // isEnd starts at 0; LaunchProvider sets it to 1 for the last record of a previous
            // session.
            header.setIsEnd(0);
            header.setPolicy(PolicyManager.getCurrentPolicy(context)
                    .getPolicyType());
            header.setSessionId(wrapCache.readSessionID());
            header.setSN(wrapCache.getSendNumber());
            // A missing meta-data bundle or APPKEY entry throws here and is caught below, which
            // leaves the app key and valuable flag unset.
            header.setAppKey(metaData.getString(ConfigManager.APPKEY).trim());
            header.setValuable(isSessionValuable(context));
        } catch (Exception e) {
            new ExceptionSender(context).handleError("JSONException in HeaderProvider"+e.getLocalizedMessage(),"ERROR",e,context);
        }
        return header;
    }

    /**
     * Returns 1 and saves the mark when the session is already marked or reaches a page-view or
     * duration threshold, otherwise 0. With default settings, 4 page views and a duration of 200
     * still give 1, because 200 reaches the 180 duration threshold.
     */
    private static int isSessionValuable(Context context) {
        WrapCache wrapCache = new WrapCache(context);

        SessionManager sm = SessionManager.getInstance();
        if (wrapCache.readIsValuable()) {

            return 1;
        } else {
            if (ConfigManager.isDefaultSetting()) {
                if (wrapCache.readPVNumber() >= 5) {
                    wrapCache.writeIsValuable(true);
                    return 1;
                }

                if (sm.getSessionDuration() >= 180) {
                    wrapCache.writeIsValuable(true);
                    return 1;
                }

            } else {
                // A custom threshold of -1 turns that check off; with both at -1, only a session
                // marked earlier can count as valuable.
                if ((ConfigManager.getPvNumberThreshold() != -1 && (wrapCache
                        .readPVNumber() >= ConfigManager
                        .getPvNumberThreshold()))) {
                    wrapCache.writeIsValuable(true);
                    return 1;
                }
                if ((ConfigManager.getSessionDurationThreshold() != -1 && (sm
                        .getSessionDuration() >= ConfigManager
                        .getSessionDurationThreshold()))) {
                    wrapCache.writeIsValuable(true);
                    return 1;
                }
            }
        }
        return 0;
    }
}
