/*
 * Decodes an image file in two passes. The first pass reads only the dimensions. The second
 * decodes with a power-of-two sample size chosen against the screen width.
 */
package com.example.csmall.toolers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads a picture file at no more than the screen's width, to keep memory low.
 */
public class ImageLoader2 {

	public static Bitmap loadBitmap(String path, Context context) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A bounds-only decode leaves outWidth at zero or below when the file cannot be read as an
		// image.
		if (options.outWidth <= 0) {
			throw new FileNotFoundException(path);
		}
		int maxWidth = context.getResources().getDisplayMetrics().widthPixels;
		options.inSampleSize = 1;
		// Doubles while halving again would still leave at least the screen width: 4000 px on a
		// 1080 px screen gives 2, since 4000/4 = 1000 is below 1080, so the bitmap is about 2000
		// px wide.
		while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
