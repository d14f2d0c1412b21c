/*
 * Builds sized image URLs through DisplayUtils.buildImageUrl. A zero dimension is replaced with
 * the screen's width or height, and 90 is always passed as the last argument.
 */
package com.example.csmall.business.http;

import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.ui.effect.DisplayUtil;

public class ImageUrls
{
	/**
	 * Gives a square thumbnail as wide as the screen, since a width of 0 is replaced.
	 */
	public static String thumbnailUrl(String url)
	{
		return thumbnailUrlSized(url, 0);
	}

	public static String thumbnailUrlSized(String url, int width)
	{
		if (width == 0)
			width = DisplayUtil.getScreenWidth();
		return DisplayUtils.buildImageUrl(url, width, width, 90);
	}

	/**
	 * Each zero dimension is replaced separately, so (300, 0) gives 300 by the screen height.
	 */
	public static String thumbnailUrlExact(String url, int width, int height)
	{
		if (width == 0)
			width = DisplayUtil.getScreenWidth();
		if (height == 0)
			height = DisplayUtil.getScreenHeight();
		return DisplayUtils.buildImageUrl(url, width, height, 90);
	}
}
