/*
 * Assembles the data sent at launch. generalLastRecord wraps whatever command info is still cached
 * into a Record with a fresh header marked as the end of its session. generalLaunchCommand
 * combines app, hardware and OS details from AppProvider, HardwareProvider and OSProvider into one
 * LaunchCommand. AppProvider and HardwareProvider catch and report their own errors, so data they
 * fail to read shows up as unset fields, not as exceptions here.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;

import com.alnonia.mobiledissector.entity.AppInfo;
import com.alnonia.mobiledissector.entity.HardwareInfo;
import com.alnonia.mobiledissector.entity.OSInfo;
import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;

public class LaunchProvider {
    /**
     * A null result means the cache holds no command info and there is nothing left over to send.
     */
    public static Record generalLastRecord(Context context){
        WrapCache wrapCache = new WrapCache(context);
        CommandInfo cInfo = wrapCache.readCommandInfo();
        Record record;
        if (cInfo == null) {
            return null;
        } else {
            record = new Record();
            try {
                // The header is built now, so its duration, session id and send number are the
                // current cache values, not values saved with the old commands.
                Header header = HeaderProvider.getHeader(context);
                //上次会话的内容，当然是该次会话的最后一条，所以isend属性是1
                header.setIsEnd(1);
                record.setHeader(header);
                record.setCommands(cInfo);
            } catch (JSONException e) {
                TrackerLog.e("GSTracker", e.getLocalizedMessage());
            }
        }
        return record;
    }

    /**
     * Any exception is reported, and the LaunchCommand comes back with only the fields set before
     * it.
     */
    public static LaunchCommand generalLaunchCommand(Context context)
    {
        LaunchCommand lc = new LaunchCommand();
        try {
            AppInfo appInfo = AppProvider.GetAppInfo(context);
            lc.setAppVersion(appInfo.getAppVersion());
            lc.setChannel(appInfo.getChannel());

            HardwareInfo hardwareInfo = HardwareProvider.getHardwareInfo(context);

            lc.setDeviceId(hardwareInfo.getDeviceId());
            lc.setDeviceName(hardwareInfo.getDeviceName());
            lc.setManufacturer(hardwareInfo.getManufacturer());
            lc.setResolution(hardwareInfo.getResolution());

            lc.setAccelerometer(hardwareInfo.getHasAccelerometer());
            lc.setGPS(hardwareInfo.getHasGPS());
            lc.setCompass(hardwareInfo.getHasCompass());
            lc.setGyroscope(hardwareInfo.getHasGyroscope());
            lc.setCamera(hardwareInfo.getCameraType());

            // isFirstStart writes its marker, so only the first launch of an install sends "1";
            // every later call, even within the same launch, sends "0".
            lc.setIF(AppProvider.isFirstStart(context) ? "1" : "0");

            lc.setIMEI(hardwareInfo.getIMEI());
            lc.setAndroid(hardwareInfo.getAndroid());
            lc.setMac(hardwareInfo.getMac());
            lc.setIDFA(hardwareInfo.getIDFA());

            OSInfo osInfo = OSProvider.getOSInfo(context);
            lc.setOSName(osInfo.getOSName());
            lc.setModName(osInfo.getModName());
            lc.setAccess(osInfo.getAccessType());
            lc.setTimezone(osInfo.getTimezone());
            lc.setLanguage(osInfo.getLanguage());
            lc.setCarrier(osInfo.getCarrier());
            lc.setIsRoot(osInfo.getIsRoot());

            // The occur date is when this command is built, taken at the end after all provider
            // calls.
            lc.setOccurDate(new Date());
            lc.setCustomParameter(ConfigManager.getPropertyList());
        }catch (Exception e){
            new ExceptionSender(context).handleError("Exception in generalLaunchCommand"+e.getLocalizedMessage(),"ERROR",e,context);
        }
        return lc;
    }
}
