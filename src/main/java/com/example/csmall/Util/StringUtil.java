package com.example.csmall.Util;

import android.text.TextUtils;

import java.util.List;

public class StringUtil {

	/**
	 * The items with separator between them; an empty or null list gives "".
	 */
	public static String join(List<String> items, String separator) {
		return items == null ? "" : TextUtils.join(separator, items);
	}
}
