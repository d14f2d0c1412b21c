/*
 * Plain holder for an application version and a channel string; both start as null and are stored
 * and returned unchanged.
 */
package com.alnonia.mobiledissector.entity;

public class AppInfo {
	private String _appVersion = null;
	private String _channel = null;
	
	public String getAppVersion() {
		return _appVersion;
	}
	public String getChannel() {
		return _channel;
	}
	public void setAppVersion(String appVersion) {
		_appVersion = appVersion;
	}
	public void setChannel(String channel) {
		_channel = channel;
	}
	
	
}
