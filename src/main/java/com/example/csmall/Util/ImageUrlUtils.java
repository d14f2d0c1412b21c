package com.example.csmall.Util;

import android.app.Activity;

/**
 * Image address and screen width for list thumbnails; the work is DisplayUtils'.
 */
public class ImageUrlUtils {

	public static String buildImageUrl(String url, int w, int h, int quality) {
		return DisplayUtils.buildImageUrl(url, w, h, quality);
	}

	public static int getScreenWidth(Activity activity) {
		return DisplayUtils.getScreenWidth(activity);
	}
}
