/*
 * A single shared instance that builds two Universal Image Loader display configurations on first
 * request and caches them. Both cache images on disk, decode with an integer sample size and use
 * RGB_565, which stores two bytes per pixel and no alpha. The default set also shows a placeholder
 * drawable while loading, for empty URIs and on failure.
 */
package com.example.csmall.Util;

import android.graphics.Bitmap;

import com.example.csmall.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptions {
	public static ImageOptions instance = new ImageOptions();
	
	DisplayImageOptions options = null;
	DisplayImageOptions plainOptions = null;
	int counter = 0;
	
	public static ImageOptions getInstance() {
		return instance;
	}
	
	
	public DisplayImageOptions getDefaultOptions() {
		// Built once and reused on later calls.
		if (options!=null)
			return options;
			
	
		options = (new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.product_default_ico)
		.showImageForEmptyUri(R.drawable.product_default_ico)
		.showImageOnFail(R.drawable.product_default_ico)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build()); 

		return options;
	}
	

	/**
	 * options without "show image on loading/fail", used to load image without background
	 * 
	 * @return
	 */
	public DisplayImageOptions getPlainOptions() {
		if (plainOptions!=null)
			return plainOptions;
			
	
		// Same settings as the default set, without the three placeholder drawables.
		plainOptions = (new DisplayImageOptions.Builder()
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build()); 

		return plainOptions;
	}

}
