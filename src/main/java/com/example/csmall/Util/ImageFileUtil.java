package com.example.csmall.Util;

import android.graphics.Bitmap;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture to a JPEG file in the app's cache folder, for upload.
 */
public class ImageFileUtil {

	public static File bitmapToFile(Bitmap bitmap) {
		File file = new File(MyApplication.getInstance().getCacheDir(), "upload" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
		} catch (IOException e) {
			AppLog.error("ImageFileUtil", e);
		}
		return file;
	}
}
