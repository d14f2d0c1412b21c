/*
 * Mutable holder for the snapshot that OSProvider.getOSInfo fills: OS name, mod name, access type,
 * time zone, language, carrier and a root flag. Strings default to null and the root flag to 0.
 * Setters store values unchanged, so a null mod name from OSProvider stays null here.
 */
package com.alnonia.mobiledissector.entity;

public class OSInfo {
	private String _osName = null;
	private String _modName = null;
	private String _accessType = null;
	private String _timezone = null;
	private String _language = null;
	private String _carrier = null;
	/**
	 * Root flag kept as an int; OSProvider sets it to 1 or 0.
	 */
	private int _isRoot = 0;
	
	public String getAccessType() {
		return _accessType;
	}
	public String getCarrier() {
		return _carrier;
	}
	public int getIsRoot() {
		return _isRoot;
	}
	public String getLanguage() {
		return _language;
	}
	public String getModName() {
		return _modName;
	}
	public String getOSName() {
		return _osName;
	}
	public String getTimezone() {
		return _timezone;
	}
	public void setAccessType(String accessType) {
		this._accessType = accessType;
	}
	public void setCarrier(String carrier) {
		this._carrier = carrier;
	}
	public void setIsRoot(int isRoot) {
		this._isRoot = isRoot;
	}
	public void setLanguage(String language) {
		this._language = language;
	}
	public void setModName(String modName) {
		this._modName = modName;
	}
	public void setOSName(String oSName) {
		this._osName = oSName;
	}
	public void setTimezone(String timezone) {
		this._timezone = timezone;
	}
	
}
