package com.example.csmall.Util;

/**
 * The app's id at the WeChat open platform; the pay request itself carries the id the server sends.
 */
public class WxConstants {
	public static String appId = "YOUR_WX_APP_ID";
}
