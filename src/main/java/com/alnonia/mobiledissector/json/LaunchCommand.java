/*
 * JSON object that carries one launch record: app, device, OS, network and identifier details
 * under short keys. The no-argument constructor writes the __type marker launch:entity, the
 * creation time under lda and the ints 2, 0 and 0 under pl, jb and pr. The string constructor
 * parses existing JSON, which is how CommandInfo rebuilds a stored launch. Setters overwrite their
 * key, and strings go through BasicHelper.checkParameter with a per-field number.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchCommand extends JSONObject {
	public LaunchCommand() {
		
		super();
		
		try {
			this.put("__type", "launch:entity");
			this.put("lda", BasicHelper.dateTimeFormat(new Date()));
			this.put("pl", 2);
			this.put("jb", 0);
			this.put("pr", 0);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}
	
	public LaunchCommand(String json) throws JSONException{
		super(json);
	}
	
	/**
	 * Reads da, which the constructor does not set, so this throws JSONException until
	 * setOccurDate has run. The text is parsed by BasicHelper.stringToDate, which must accept the
	 * format dateTimeFormat writes for the round trip to hold.
	 */
	public Date getOccurDate() throws JSONException {
		return BasicHelper.stringToDate(this.getString("da"));
	}
	
	public void setAccelerometer(int hasAccelerometer) throws JSONException {
		this.put("ha", hasAccelerometer);
	}
	
	public void setAccess(String access) throws JSONException {
		this.put("ac", BasicHelper.checkParameter(access, 16));
	}
	
	public void setAndroid(String android) throws JSONException {
		this.put("ai", BasicHelper.checkParameter(android, 32));
	}
	
	public void setAppVersion(String appVersion) throws JSONException {
		this.put("av", BasicHelper.checkParameter(appVersion, 32));
	}
	
	public void setCamera(int cameraType) throws JSONException {
		this.put("ca", cameraType);
	}
	
	public void setCarrier(String carrier) throws JSONException {
		this.put("cr", BasicHelper.checkParameter(carrier, 32));
	}
	
	public void setChannel(String channel) throws JSONException {
		this.put("ch", BasicHelper.checkParameter(channel, 64));
	}
	
	public void setCompass(int hasCompass) throws JSONException {
		this.put("co", hasCompass);
	}

	/**
	 * Always writes exactly five keys, c1 to c5, so the payload shape does not depend on the list.
	 * Position i reads element i-1; missing positions and a null list give "-", and elements after
	 * the fifth are ignored. For example, ["a","b"] gives c1 and c2 from the checked "a" and "b",
	 * and "-" for c3 to c5.
	 */
	public void setCustomParameter(ArrayList<String> customParameter) throws JSONException{
		for(int i = 1; i<= 5; i++) {
			if(customParameter == null){
				this.put("c" + i, "-");
			} else {
				if(i <= customParameter.size()){
					String columnValue = BasicHelper.checkParameter(customParameter.get(i-1), 64);
					this.put("c" + i, columnValue);
				} else {
					this.put("c" + i, "-");
				}
			}
		}
	}
	
	public void setDeviceId(String deviceId) throws JSONException {
		this.put("di", BasicHelper.checkParameter(deviceId, 32));
	}
	
	public void setDeviceName(String deviceName) throws JSONException {
		this.put("dn", BasicHelper.checkParameter(deviceName, 64));
	}
	
	public void setGPS(int hasGPS) throws JSONException {
		this.put("gps", hasGPS);
	}
	
	public void setGyroscope(int hasGyroscope) throws JSONException {
		this.put("gy", hasGyroscope);
	}
	
	public void setIDFA(String iDFA) throws JSONException {
		this.put("fa", BasicHelper.checkParameter(iDFA, 32));
	}
	
	/**
	 * The identifier flag passes through checkParameter with 1, the smallest number used in this
	 * class.
	 */
	public void setIF(String identifierFlag) throws JSONException {
		this.put("if", BasicHelper.checkParameter(identifierFlag, 1));
	}
	
	public void setIMEI(String IMEI) throws JSONException {
		this.put("im", BasicHelper.checkParameter(IMEI, 32));
	}
	
	public void setIsRoot(int isRoot) throws JSONException {
		this.put("ro", isRoot);
	}
	
	public void setLanguage(String language) throws JSONException {
		this.put("l", BasicHelper.checkParameter(language, 16));
	}
	
	public void setMac(String mac) throws JSONException {
		this.put("mac", BasicHelper.checkParameter(mac, 32));
	}
	
	public void setManufacturer(String manufacturer) throws JSONException {
		this.put("mr", BasicHelper.checkParameter(manufacturer, 64));
	}
	
	public void setModName(String modName) throws JSONException {
		this.put("md", BasicHelper.checkParameter(modName, 64));
	}
	
	public void setOSName(String osName) throws JSONException {
		this.put("os", BasicHelper.checkParameter(osName, 32));
	}
	
	/**
	 * Stored as formatted text from dateTimeFormat rather than as a number, and getOccurDate
	 * parses it back.
	 */
	public void setOccurDate(Date occurDate) throws JSONException {
		this.put("da", BasicHelper.dateTimeFormat(occurDate));
	}
	
	public void setResolution(String resolution) throws JSONException {
		this.put("rn", BasicHelper.checkParameter(resolution, 10));
	}
	
	public void setSendDate(Date sendDate) throws JSONException {
		this.put("sda", BasicHelper.dateTimeFormat(sendDate));
	}
	
	/**
	 * The 3 passed here matches the width of a signed offset such as "-03", which
	 * OSProvider.getTimezone can produce.
	 */
	public void setTimezone(String timezone) throws JSONException {
		this.put("tz", BasicHelper.checkParameter(timezone, 3));
	}
	
	public void setUDID(String UDID) throws JSONException {
		this.put("ui", BasicHelper.checkParameter(UDID, 32));
	}
		
}
