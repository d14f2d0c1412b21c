/*
 * Trimming by a set of characters, and capping a string's length.
 */
package com.alnonia.mobiledissector.util;

public class StringUtil {
	/**
	 * Strips every leading and trailing character that occurs in chars.
	 */
	public static String trim(String value, String chars) {
		int start = 0, end = value.length();
		while (start < end && chars.indexOf(value.charAt(start)) >= 0) {
			start++;
		}
		// end > start keeps this loop from crossing the first, so "--" trimmed of "-" gives "".
		while (end > start && chars.indexOf(value.charAt(end - 1)) >= 0) {
			end--;
		}
		return value.substring(start, end);
	}

	public static String getSubstring(String value, int maxLen) {
		return value.length() > maxLen ? value.substring(0, maxLen) : value;
	}
}
