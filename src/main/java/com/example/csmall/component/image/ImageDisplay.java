/*
 * Thin wrapper that loads a URL into an ImageView through the shared Universal Image Loader
 * instance; the constructor keeps no state.
 */
package com.example.csmall.component.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDisplay {
	public static final ImageLoader loader = ImageLoader.getInstance();

	public ImageDisplay(Context context) {
	}

	public void displayImage(ImageView view, String url) {
		loader.displayImage(url, view);
	}
}
