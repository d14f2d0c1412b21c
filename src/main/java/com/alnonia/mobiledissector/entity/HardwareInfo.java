/*
 * Mutable holder for device hardware details and identifiers, filled through setters and read back
 * through matching getters without any checks. The presence flags, camera type and root flag are
 * ints that default to 0. The IMEI, Android ID, MAC and IDFA strings default to "-", while device
 * ID, name, manufacturer and resolution default to null.
 */
package com.alnonia.mobiledissector.entity;

public class HardwareInfo {
	private String _deviceId = null;
	private String _deviceName = null;
	private String _manufacturer = null;
	private String _resolution = null;
	/**
	 * The has-flags are ints rather than booleans; this class does not restrict them to 0 or 1.
	 */
	private int _hasAccelerometer = 0;
	private int _hasGyroscope = 0;
	private int _hasCompass = 0;
	private int _hasGPS = 0;
	private int _cameraType = 0;
	private int _isRoot = 0;
	/**
	 * Identifier fields start at "-", the same placeholder OSProvider uses for a missing carrier,
	 * so an unset identifier never reads as null.
	 */
	private String _IMEI = "-";
	private String _androidID = "-";
	private String _mac = "-";
	private String _IDFA = "-";
	
	/**
	 * getAndroid and setAndroid read and write the _androidID field; the accessor names leave off
	 * the ID suffix.
	 */
	public String getAndroid() {
		return _androidID;
	}
	public int getCameraType() {
		return _cameraType;
	}
	public String getDeviceId() {
		return _deviceId;
	}
	public String getDeviceName() {
		return _deviceName;
	}
	public int getHasAccelerometer() {
		return _hasAccelerometer;
	}
	public int getHasCompass() {
		return _hasCompass;
	}
	public int getHasGPS() {
		return _hasGPS;
	}
	public int getHasGyroscope() {
		return _hasGyroscope;
	}
	public String getIDFA() {
		return _IDFA;
	}
	public String getIMEI() {
		return _IMEI;
	}
	public int getIsRoot() {
		return _isRoot;
	}
	public String getMac() {
		return _mac;
	}
	public String getManufacturer() {
		return _manufacturer;
	}
	public String getResolution() {
		return _resolution;
	}
	public void setAndroid(String android) {
		this._androidID = android;
	}
	public void setCameraType(int cameraType) {
		this._cameraType = cameraType;
	}
	public void setDeviceId(String deviceId) {
		this._deviceId = deviceId;
	}
	public void setDeviceName(String deviceName) {
		this._deviceName = deviceName;
	}
	public void setHasAccelerometer(int hasAccelerometer) {
		this._hasAccelerometer = hasAccelerometer;
	}
	public void setHasCompass(int hasCompass) {
		this._hasCompass = hasCompass;
	}
	public void setHasGPS(int hasGPS) {
		this._hasGPS = hasGPS;
	}
	public void setHasGyroscope(int hasGyroscope) {
		this._hasGyroscope = hasGyroscope;
	}
	public void setIDFA(String iDFA) {
		this._IDFA = iDFA;
	}
	public void setIMEI(String iMEI) {
		this._IMEI = iMEI;
	}
	public void setIsRoot(int isRoot) {
		this._isRoot = isRoot;
	}
	public void setMac(String mac) {
		this._mac = mac;
	}
	public void setManufacturer(String manufacturer) {
		this._manufacturer = manufacturer;
	}
	public void setResolution(String resolution) {
		this._resolution = resolution;
	}
	
	
}
