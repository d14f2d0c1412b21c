package com.example.csmall.toolers;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Reads a picture file for upload; the same as ImageLoader2.
 */
public class BitmapLoader {

	public static Bitmap loadBitmap(String path, Context context) throws IOException {
		return ImageLoader2.loadBitmap(path, context);
	}
}
