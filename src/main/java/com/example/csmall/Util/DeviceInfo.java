/*
 * Builds device identifiers from the telephony service and the secure Android ID.
 */
package com.example.csmall.Util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;

import java.util.UUID;

public class DeviceInfo {
	/**
	 * Set once when the class loads, so it holds whatever MyApplication.getInstance returns at
	 * that moment.
	 */
	private static final Context					context				= MyApplication
																				.getInstance();

	public static String getDeviceUuid() {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Concatenating with an empty string turns a null id into the text null, so the hashCode
		// calls below cannot fail on null.
		final String tmDevice = "" + tm.getDeviceId();
		final String tmSerial = "" + tm.getSimSerialNumber();
		final String androidId = ""
				+ android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);

		// The Android ID hash fills the high 64 bits. In the low 64 bits, the device id hash takes
		// the upper half and the serial hash the lower half; the mask stops a negative serial hash
		// from sign-extending over the device id bits.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice
				.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));

		return deviceUuid.toString();
	}
	
    /**用于获取手机的IMEI码*/
    public static String getDeviceId() {
    	TelephonyManager telephonyManager = (TelephonyManager)MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String szImei=null;
        try {
        	szImei = telephonyManager.getDeviceId();
        }catch(NullPointerException e) {
        	AppLog.log("DeviceHelper", e);
        }
        return szImei;
    }
}
