package com.example.csmall.Util;

/**
 * Reads a server reply of the form {"success": ..., ...}.
 */
public class ResponseUtils {

	public static boolean isSuccess(String body) {
		return UiHelper.isSuccess(body);
	}
}
