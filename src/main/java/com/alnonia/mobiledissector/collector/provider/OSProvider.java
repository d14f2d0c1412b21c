/*
 * Gathers operating-system and connection details for the device into an OSInfo. getOSInfo is the
 * only public entry point; it calls the private helpers one after another and stores each result
 * through a setter, keeping no state between calls. The carrier, network and time-zone helpers
 * catch any exception and fall back to placeholders such as "-", "NOTAVAILABLE" or "08". The
 * mod-name lookup runs the getprop shell command and can yield null. Root status comes from
 * RootTool and is reduced to an int flag.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alnonia.mobiledissector.entity.OSInfo;
import com.alnonia.mobiledissector.util.RootTool;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.TimeZone;

public class OSProvider {
	/**
	 * Returns the operator name reported by TelephonyManager. When the phone is CDMA, or the
	 * lookup throws before the name is read, the initial "-" is kept.
	 */
	private static String getCarrier(Context context){
		String networkOperatorName = "-";
		try {
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// Operator name is skipped on CDMA phones
			int phoneType = telephonyManager.getPhoneType();
			if(phoneType != TelephonyManager.PHONE_TYPE_CDMA){
				networkOperatorName = telephonyManager.getNetworkOperatorName();
			}

			// An empty operator name is normalised to "-", so callers see one placeholder for
			// missing data.
			if(networkOperatorName.equals("")) networkOperatorName = "-";
		} catch (Exception e) {
		}
		
		return networkOperatorName;
	}
	
	/**
	 * Reads the first line printed by "getprop ro.modversion" and falls back to Build.DISPLAY when
	 * that line is null or empty. The context parameter is not read.
	 */
	private static String getModName(Context context) {
		BufferedReader bufferedReader = null;
		Process process = null;
		try {
			process = Runtime.getRuntime().exec("getprop ro.modversion");
			bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);

			String modversion = bufferedReader.readLine();
			bufferedReader.close();

			return (null == modversion || modversion.length() == 0) ? Build.DISPLAY : modversion;
		} catch (IOException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		} finally {
			// The finally block destroys the child process whether or not reading succeeded, so no
			// getprop process outlives the call.
			if (null != process) {
				process.destroy();
			}
			if (null != bufferedReader) {
				try{
					bufferedReader.close();
				} catch (IOException e){
					TrackerLog.e("GSTracker", e.getLocalizedMessage());
				}
			}
		}
		
		// Reached only after an IOException has been logged, so getOSInfo may store a null mod
		// name.
		return null;
	}
	
	/**
	 * Reduces the active connection to one label: NOTAVAILABLE, WIFI, a cellular family name or
	 * CELLNETWORK. Any exception, for example from a missing service, leaves whatever label was
	 * last assigned.
	 */
	private static String getNetwork(Context context){
		String network = "NOTAVAILABLE";
        try {
        	ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            
            if(info != null && info.isAvailable()){	
            	network = info.getTypeName();
			} else if(info == null || !info.isAvailable()) {
				// No network, or one that is not available, returns NOTAVAILABLE before the
				// telephony lookup runs.
				return network;
			}
            
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Type names are compared after lowercasing and trimming, so "MOBILE" and "WIFI" from
            // ConnectivityManager match here. Any other type, such as ETHERNET, becomes
            // CELLNETWORK.
            if(network.toLowerCase().trim().equals("mobile")){
            	 // Cellular subtypes are grouped: NETWORK_TYPE_HSPA gives WCDMA and
            	 // NETWORK_TYPE_EDGE gives GPRS. Subtypes not listed, such as LTE, go to the
            	 // default and give CELLNETWORK.
            	 switch (tm.getNetworkType()) {
            	 
	                case TelephonyManager.NETWORK_TYPE_1xRTT: network = "CDMA2000";break;
	                case TelephonyManager.NETWORK_TYPE_CDMA: network = "CDMA";break;
	                case TelephonyManager.NETWORK_TYPE_EDGE: network = "GPRS";break;
	                case TelephonyManager.NETWORK_TYPE_EVDO_0: network = "CDMA2000";break;
	                case TelephonyManager.NETWORK_TYPE_EVDO_A: network = "CDMA2000";break;
	                case TelephonyManager.NETWORK_TYPE_GPRS: network = "GPRS";break;
	                case TelephonyManager.NETWORK_TYPE_HSDPA: network = "WCDMA";break;
	                case TelephonyManager.NETWORK_TYPE_HSPA: network = "WCDMA";break;
	                case TelephonyManager.NETWORK_TYPE_HSUPA: network = "WCDMA";break;
	                case TelephonyManager.NETWORK_TYPE_UMTS: network = "WCDMA";break;
	                case TelephonyManager.NETWORK_TYPE_UNKNOWN: network = "CELLNETWORK";break;
	                default:
	                    network = "CELLNETWORK";
         	   }
            } else if( network.toLowerCase().trim().equals("wifi")){
            	network = "WIFI";
            } else {
            	network = "CELLNETWORK";
            }
            
        } catch (Exception e) {}
        
        return network;
	}
	
	/**
	 * Builds a fresh OSInfo on each call and runs every helper synchronously, so it blocks while
	 * the getprop process runs. The OS name is "android " followed by Build.VERSION.RELEASE, e.g.
	 * "android 4.4.2".
	 */
	public static OSInfo getOSInfo(Context context){
		OSInfo osInfo = new OSInfo();
		
		osInfo.setOSName("android " + Build.VERSION.RELEASE);
		osInfo.setModName(getModName(context));
		osInfo.setLanguage(Locale.getDefault().getLanguage());
		osInfo.setTimezone(getTimezone());
		osInfo.setCarrier(getCarrier(context));
		osInfo.setAccessType(getNetwork(context));
		osInfo.setIsRoot(isRoot());
		
		return osInfo;
	}

	/**
	 * Extracts the hour offset from the short display name of the default time zone. With
	 * "GMT+05:30" the '+' branch takes the two characters after the sign and returns "05". With
	 * "GMT-03:00" the other branch keeps the sign and returns "-03". A name with neither sign
	 * makes indexOf return -1, the substring call throws, and the catch leaves the default "08".
	 */
	private static String getTimezone(){
		TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
		String timeZoneString= tz.getDisplayName(false,TimeZone.SHORT);

		String result = "08";
		try{
			if(timeZoneString.contains("+")){
				int indexStart = timeZoneString.indexOf('+');
				result = timeZoneString.substring(indexStart + 1, indexStart + 3);

			} else {
				int indexStart = timeZoneString.indexOf('-');
				result = timeZoneString.substring(indexStart, indexStart + 3);
			}

		} catch (Exception e){
		}

		return result;
	}
	
	/**
	 * Converts RootTool's boolean answer into the 1 or 0 int flag that OSInfo stores.
	 */
	private static int isRoot(){
		RootTool rt = new RootTool();
		if(rt.isDeviceRooted()){
			return 1;
		} else {
			return 0;
		}
	}

}
