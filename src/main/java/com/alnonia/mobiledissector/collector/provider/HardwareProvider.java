/*
 * Gathers device identifiers and hardware capabilities into a HardwareInfo for the launch command.
 * Identifiers pass through CommonUtil.md5 before use (getODIN1 uses CommonUtil.SHA1). The device
 * id and Android id are saved after they are first worked out, in a CookieStore and in
 * SharedPreferences respectively, so later calls read them back instead of querying hardware.
 * Capability checks return 1 or 0 and the camera check a code from 1 to 4. getHardwareInfo copies
 * all of these into the result, and any exception there is reported through ExceptionSender while
 * the fields already set are kept.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.alnonia.mobiledissector.entity.HardwareInfo;
import com.alnonia.mobiledissector.sender.localstorage.CookieStore;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CommonUtil;
import com.alnonia.mobiledissector.util.SharedPreferencedUtil;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.List;
import java.util.UUID;

public class HardwareProvider {
    /**
     * Rejects a null id, an id equal to one specific fixed value, or an id shorter than 15
     * characters, storing and returning "-". Otherwise it stores and returns the md5 of the id.
     * The "-" is saved too, and getAndroidId does not count it as missing, so a rejected id is not
     * retried on later calls.
     */
    private static String generateAndroidId(Context context) {
        String android_id = Secure.getString(context.getContentResolver(),
                Secure.ANDROID_ID);
        if ((android_id == null) || android_id.equals("9774d56d682e549c")
                || (android_id.length() < 15)) {
            SharedPreferencedUtil.putString(context, "com.alnonia.mobiledissector.tracking.other", "android_id", "-");
            return "-";
        } else {
            android_id = CommonUtil.md5(android_id);
            SharedPreferencedUtil.putString(context, "com.alnonia.mobiledissector.tracking.other", "android_id", android_id);
            return android_id;
        }
    }

    /**
     * Reads the saved value first and derives a new one only when the entry is null, empty or the
     * literal string "null".
     */
    public static String getAndroidId(Context context) {
        String android_id;
        android_id = SharedPreferencedUtil.getString(context, "com.alnonia.mobiledissector.tracking.other", "android_id");
        if ((android_id == null) || android_id.equals("") || android_id.equals("null")) {
            android_id = generateAndroidId(context);
        }
        return android_id;
    }

    /**
     * Returns the adapter's address, or null when there is none or any exception occurs. On a
     * device without Bluetooth the default adapter is null, so the address call throws and is
     * caught here.
     */
    private static String getBlueToothId() {
        try {
            BluetoothAdapter m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            String m_szBTMACAddress = m_BluetoothAdapter.getAddress();
            if (m_szBTMACAddress != null)
                return m_szBTMACAddress;
        }catch(Exception ex){
            TrackerLog.e("GSTracker",ex.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Encodes camera presence as 1 for none, 2 for a back camera only (FEATURE_CAMERA), 3 for a
     * front camera only and 4 for both.
     */
    private static int getCameraType(Context context) {
        PackageManager pm = context.getPackageManager();
        if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)){
                return 4;
            }else{
                return 2;
            }
        }else{
            if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)){
                return 3;
            }else{
                return 1;
            }
        }
    }

    /**
     * Returns whatever the store holds under the key, possibly null or empty, which getDeviceId
     * treats as not set yet.
     */
    private static String getCookieIDFromLocalStore(Context context){
        String m_szLongID ="";
        //从cookiestore中读取DeviceID
        CookieStore cookieStore = CookieStore.getInstance("com.alnonia",context);
        m_szLongID = cookieStore.getValue("TRACKER_CookieIDKey");
        return m_szLongID;
    }

    /**
     * Fallback order is stored cookie id, telephony device id, Wi-Fi MAC, Bluetooth MAC and then a
     * random UUID. The chosen value is hashed with CommonUtil.md5 and stored, so later calls return
     * the same id without touching hardware. A stored value is returned as is and is not hashed
     * again.
     */
    private static String getDeviceId(Context context) {
        String deviceId = getCookieIDFromLocalStore(context);
        if (deviceId == null || deviceId.equals("")){
            TelephonyManager iTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = iTelephonyMgr.getDeviceId(); //获取智能设备唯一编号,这里是IMEI
            if (deviceId == null || deviceId.equals("")){
                deviceId = getLocalMacAddress(context);
                if (deviceId == null || deviceId.equals("")) {
                    //如果设备上有蓝牙则使用蓝牙mac地址
                    deviceId = getBlueToothId();
                    if(deviceId == null || deviceId.equals("")){
                        deviceId = UUID.randomUUID().toString();
                    }
                }
            }
            // Each source value, whether telephony id, MAC or random UUID, is hashed once here
            // before it is stored. Storing it is what keeps a UUID-based id stable, since
            // otherwise each call would draw a new UUID.
            deviceId = CommonUtil.md5(deviceId);
            //将生成的ID写入cookiestore
            setCookieIDFromLocalStore(deviceId, context);
        }
        return deviceId;
    }

    /**
     * Fields are filled in order, so an exception partway leaves every later field unset. IDFA is
     * given the constant "-".
     */
    public static HardwareInfo getHardwareInfo(Context context) {
        HardwareInfo hInfo = new HardwareInfo();
        try {
            hInfo.setDeviceId(getDeviceId(context));
            hInfo.setDeviceName(Build.MODEL);
            hInfo.setManufacturer(Build.MANUFACTURER);
            hInfo.setResolution(getResolution(context));

            hInfo.setHasAccelerometer(isSupportAccelerometer(context));
            hInfo.setHasGyroscope(isSupportGyroscope(context));
            hInfo.setHasCompass(isSupportCompass(context));
            hInfo.setHasGPS(isSupportGPS(context));
            hInfo.setCameraType(getCameraType(context));

            hInfo.setMac(getMacAddress(context));
            // getImei always hashes the telephony id itself, while getDeviceId may have used
            // another source, so the device id and IMEI fields can differ.
            hInfo.setIMEI(getImei(context));
            hInfo.setAndroid(HardwareProvider.getAndroidId(context));
            hInfo.setIDFA("-");


        } catch (Exception e) {
            new ExceptionSender(context).handleError("Failed to get HardwareInfo: " + e.getLocalizedMessage(), "ERROR", e, context);
        }
        return hInfo;
    }

    /**
     * Hashes the current telephony device id with CommonUtil.md5 on every call, with no saved
     * value and no fallback source.
     */
    public static String getImei(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = CommonUtil.md5(tm.getDeviceId());
        return imei;
    }

    /**
     * Returns the unhashed Wi-Fi MAC, or "" when isEmulator reports an emulator; getDeviceId
     * hashes the result afterwards.
     */
    private static String getLocalMacAddress(Context context) {
        if(isEmulator(context)) return "";
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * Strips colons and upper-cases before hashing, so differently written forms of one address
     * give the same hash: "ab:cd:ef:01:23:45" is hashed as "ABCDEF012345". Returns "" for an
     * emulator and "-" when the address is null.
     */
    private static String getMacAddress(Context context) {
        if(isEmulator(context)) return "";
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();
        if(mac != null) {
            return CommonUtil.md5(mac.replaceAll(":", "").toUpperCase());
        }else{
            return "-";
        }
    }

    /**
     * Reads android_id from Settings.System rather than from Settings.Secure as generateAndroidId
     * does, and returns its CommonUtil.SHA1 value.
     */
    public static String getODIN1(Context context)
    {
        String m_szHMAC = Settings.System.getString(context
                .getContentResolver(), "android_id");

        return CommonUtil.SHA1(m_szHMAC);
    }

    /**
     * Works only when the context is an Activity. For any other context the cast throws, the error
     * is logged and the result is "0*0". Width comes first: a 1080 by 1920 portrait screen gives
     * "1080*1920".
     */
    private static String getResolution(Context context) {
        int height = 0;
        int width = 0;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            height = dm.heightPixels;
            width = dm.widthPixels;
        }catch(Exception ex){
            TrackerLog.e("GSTracker", ex.getLocalizedMessage());
        }
        return String.valueOf(width) + "*" + String.valueOf(height);
    }

    /**
     * Treats a null, empty or fifteen-zero telephony device id as an emulator. equalsIgnoreCase is
     * called on the literal, so a null id reaches the null check without throwing.
     */
    private static boolean isEmulator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        if ((("000000000000000").equalsIgnoreCase(imei)) || imei == null || imei.equals("")) return true;
        return false;
    }

    /**
     * Returns 1 when the sensor manager lists at least one accelerometer, else 0. The compass and
     * gyroscope checks follow the same pattern with the magnetic-field and gyroscope sensor types.
     */
    public static int isSupportAccelerometer(Context context) {
        List<Sensor> sl = ((SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE))
                .getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sl.size() > 0) {
            return 1;
        }
        return 0;
    }

    public static int isSupportCompass(Context context) {
        List<Sensor> sl = ((SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE))
                .getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
        if (sl.size() > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Asks LocationManager for the GPS provider. Only if that lookup throws does it fall back to
     * the package manager's GPS feature flag, and it returns 0 when neither says yes.
     */
    public static int isSupportGPS(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                LocationProvider provider = lm.getProvider(LocationManager.GPS_PROVIDER);
        if (provider != null) {
                return 1;
            } else {
                return 0;
            }
        }catch(Exception ex){
            if(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)){
                return 1;
            }
        }
        return 0;
    }

    public static int isSupportGyroscope(Context context) {
        List<Sensor> sl = ((SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE))
                .getSensorList(Sensor.TYPE_GYROSCOPE);
        if (sl.size() > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Writes under the same store name and key that getCookieIDFromLocalStore reads, so the id
     * stays for later getDeviceId calls.
     */
    private static void setCookieIDFromLocalStore(String szLongID,Context context){
        //写入cookiestore
        CookieStore cookieStore = CookieStore.getInstance("com.alnonia",context);
        cookieStore.addOrSetValue("TRACKER_CookieIDKey", szLongID);
    }
}
