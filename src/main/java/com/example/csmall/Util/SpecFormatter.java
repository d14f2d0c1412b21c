package com.example.csmall.Util;

import java.util.List;

/**
 * Text of specification values and service notes for display.
 */
public class SpecFormatter {

	public static String join(List<String> values, String separator) {
		return StringUtil.join(values, separator);
	}

	public static String formatWithSeparator(List<String> values, String separator) {
		return StringUtil.join(values, separator);
	}

	/** One paragraph per item, separated by separator (a blank line for "\n\n"). */
	public static String formatParagraphs(List<String> paragraphs, String separator) {
		return StringUtil.join(paragraphs, separator);
	}
}
