/*
 * Static helpers for the tracker: timestamps formatted and parsed in one fixed pattern, parameter
 * values capped, random session ids, arrays copied to lists and stack traces captured as text.
 */
package com.alnonia.mobiledissector.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BasicHelper {
	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String dateTimeFormat(Date date) {
		// A new formatter on every call means no SimpleDateFormat is shared between threads, and
		// Locale.US keeps the digits ASCII whatever the device locale.
		return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
	}

	/**
	 * Reverses dateTimeFormat; text in another form gives null.
	 */
	public static Date stringToDate(String text) {
		try {
			return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text);
		} catch (ParseException e) {
			TrackerLog.e("GSTracker", e.getMessage());
			return null;
		}
	}

	/**
	 * The value as sent: "-" for null, otherwise cut to maxLen characters.
	 */
	public static String checkParameter(String value, int maxLen) {
		return value == null ? "-" : StringUtil.getSubstring(value, maxLen);
	}

	/**
	 * 32 hex characters.
	 */
	public static String generalSessionID() {
		// A UUID string has 36 characters including four hyphens, so removing them leaves 32.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static ArrayList<String> trans(String[] values) {
		// Copied into an ArrayList so the result can grow, since Arrays.asList alone gives a
		// fixed-size list.
		return new ArrayList<String>(Arrays.asList(values));
	}

	public static String getStackTraceMessage(Throwable throwable) {
		StringWriter writer = new StringWriter();
		// printStackTrace writes the whole trace, causes included, through the PrintWriter into
		// the StringWriter.
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
