package com.example.csmall.Util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Writes a picture to a JPEG file for upload; the same as ImageFileUtil.
 */
public class BitmapFileUtil {

	public static File bitmapToFile(Bitmap bitmap) {
		return ImageFileUtil.bitmapToFile(bitmap);
	}
}
