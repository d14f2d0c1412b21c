/*
 * Hex digests of strings, MD5 or SHA-1, through one routine that returns null for null input or on
 * any failure.
 */
package com.alnonia.mobiledissector.util;

import java.security.MessageDigest;

public class CommonUtil {
	/**
	 * Lower-case hex digest; null (a device without an IMEI) gives null.
	 */
	public static String md5(String value) {
		return digest("MD5", value);
	}

	public static String SHA1(String value) {
		return digest("SHA-1", value);
	}

	static String digest(String algorithm, String value) {
		if (value == null) {
			return null;
		}
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(value.getBytes("UTF-8"))) {
				// b & 0xff turns the signed byte into 0 to 255 so %02x gives two digits, for
				// example byte -1 gives "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getMessage());
			return null;
		}
	}
}
