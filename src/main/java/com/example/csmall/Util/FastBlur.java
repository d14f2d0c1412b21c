/*
 * Blurs a bitmap with several rounds of a sliding-window box blur, then one pass that weights
 * neighbours by a fraction. Each step is a horizontal pass followed by a vertical one. Every pass
 * writes its output transposed, so calling it again with width and height swapped blurs the
 * columns and restores the original layout. The two pixel arrays swap roles between the calls. The
 * radii and the round count are mutable static fields shared by every caller.
 */
package com.example.csmall.Util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.example.csmall.component.ReportManager;

public class FastBlur {

	public static float horizontalRadius = 10;
	public static float verticalRadius = horizontalRadius;
	/**
	 * Each round costs two full passes over the image, so run time grows linearly with this count.
	 */
	public static int iterations = 7;

	public static int clamp(int value, int min, int max) {

		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}

		return value;
	}

	/**
	 * @param sentBitmap
	 *            the bitmap to blur
	 * @return a clone of the passed bitmap with the blur applied
	 */
	public static Drawable blur(Bitmap sentBitmap) {

		try {
			int w = sentBitmap.getWidth();
			int h = sentBitmap.getHeight();
			// Two buffers of w*h ARGB ints take turns as source and target; prePixels holds the
			// latest result after each pair of passes.
			int[] prePixels = new int[w * h];
			int[] currentPixels = new int[w * h];
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

			sentBitmap.getPixels(prePixels, 0, w, 0, 0, w, h);

			for (int i = 0; i < iterations; i++) {
				// current pass
				boxBlurPass(prePixels, currentPixels, w, h, horizontalRadius);
				boxBlurPass(currentPixels, prePixels, h, w, verticalRadius);
			}

			gaussianBlurPass(prePixels, currentPixels, w, h, horizontalRadius);
			gaussianBlurPass(currentPixels, prePixels, h, w, verticalRadius);

			bitmap.setPixels(prePixels, 0, w, 0, 0, w, h);

			Drawable result = new BitmapDrawable(bitmap);

			return result;

		} catch (OutOfMemoryError e) {
			// An out-of-memory failure is reported and the caller gets null instead of a drawable.
			ReportManager.getInstance().reportException("FastBlur", e);
		}
		return null;
	}

	/**
	 * 1D Box blur
	 * 
	 * @param prePixels
	 * @param currentPixels
	 * @param w
	 * @param h
	 * @param radius
	 */
	public static void boxBlurPass(int[] prePixels, int[] currentPixels, int w, int h, float radius) {
		int lastPixelIdex = w - 1;
		int roundRadius = (int) radius;
		int boxDiameter = roundRadius * 2 + 1;

		// Lookup table that divides a channel sum by the window size. A sum never exceeds 255
		// times boxDiameter, so 256 * boxDiameter entries cover every case. With radius 10 the
		// diameter is 21 and dv[2100] is 100.
		int[] dv = new int[256 * boxDiameter];
		for (int i = 0; i < 256 * boxDiameter; i++) {
			dv[i] = i / boxDiameter;
		}

		int pixelClampIndex, resultPixelIndex, prePixelValue;
		int yi = 0;
		for (int y = 0; y < h; y++) {
			int red = 0;
			int green = 0;
			int blue = 0;
			int alpha = 0;
			// The first window is centred on x = 0 with clamped indices, so the row's first pixel
			// is counted roundRadius + 1 times.
			for (int i = -roundRadius; i <= roundRadius; i++) {
				pixelClampIndex = clamp(i, 0, w - 1);
				prePixelValue = prePixels[yi + pixelClampIndex];
				alpha += (prePixelValue >> 24) & 0xff;
				red += (prePixelValue >> 16) & 0xff;
				green += (prePixelValue >> 8) & 0xff;
				blue += prePixelValue & 0xff;
			}
			// Output goes to column y of the transposed buffer: index y first, then a step of h
			// for each x.
			resultPixelIndex = y;
			for (int x = 0; x < w; x++) {
				currentPixels[resultPixelIndex] = dv[alpha] << 24 | dv[red] << 16 | dv[green] << 8 | dv[blue];
				// Slides the window by adding the pixel entering at x + r + 1 and dropping the one
				// leaving at x - r. Both indices are clamped to the row, so the edges repeat their
				// end pixels.
				pixelClampIndex = x + roundRadius + 1;
				pixelClampIndex = pixelClampIndex > lastPixelIdex ? lastPixelIdex : pixelClampIndex;
				int pixelClampIndexForValueSubtracted = x - roundRadius;
				pixelClampIndexForValueSubtracted = pixelClampIndexForValueSubtracted < 0 ? 0
						: pixelClampIndexForValueSubtracted;
				int prePixelValueAdded = prePixels[yi + pixelClampIndex];
				int prePixelValueSubtracted = prePixels[yi + pixelClampIndexForValueSubtracted];
				alpha += ((prePixelValueAdded >> 24) & 0xff) - ((prePixelValueSubtracted >> 24) & 0xff);
				// Masking before subtracting leaves an exact multiple of the channel's place
				// value, so the shift gives the signed change.
				red += ((prePixelValueAdded & 0xff0000) - (prePixelValueSubtracted & 0xff0000)) >> 16;
				green += ((prePixelValueAdded & 0xff00) - (prePixelValueSubtracted & 0xff00)) >> 8;
				blue += (prePixelValueAdded & 0xff) - (prePixelValueSubtracted & 0xff);
				resultPixelIndex += h;
			}
			yi += w;
		}
	}

	/**
	 * Gaussian blur
	 * 
	 * @param prePixels
	 * @param currentPixels
	 * @param w
	 * @param h
	 * @param radius
	 */
	public static void gaussianBlurPass(int[] prePixels, int[] currentPixels, int w, int h, float radius) {
		// the fractional part of the radius weights the two neighbour pixels
		int radiusFloor = (int) radius;
		float radiusFloat = radius - radiusFloor;
		float radiusFloatX2 = 2 * radiusFloat;
		// The normalising factor is 1 / (1 + 2 * radiusFloat). With the default radius 10 the
		// fraction is 0, so the pass only transposes the pixels. With 10.5 each channel becomes
		// (0.5 * (a + c) + b) / 2.
		float widthSubtractMiddle = 1 / (1 + radiusFloatX2);

		int rowOffset = 0;

		for (int y = 0; y < h; y++) {
			// just copy first pixel on the row
			currentPixels[y] = prePixels[rowOffset];
			// increase the result pixel index by 1 row
			int resultPixelIndex = y + h;

			for (int x = 1; x < w - 1; x++) {
				int currentOffset = rowOffset + x;

				int a = prePixels[currentOffset - 1];
				int b = prePixels[currentOffset];
				int c = prePixels[currentOffset + 1];

				// Blue, alpha, red and green are each weighted and truncated on their own, then
				// packed back into one ARGB int.
				currentPixels[resultPixelIndex] = (int) (((int) (((c & 0xff) + (a & 0xff)) * radiusFloat) + (b & 0xff)) * widthSubtractMiddle)
						| (int) (((int) ((((a >> 24) & 0xff) + ((c >> 24) & 0xff)) * radiusFloat) + ((b >> 24) & 0xff)) * widthSubtractMiddle) << 24
						| (int) (((int) ((((a >> 16) & 0xff) + ((c >> 16) & 0xff)) * radiusFloat) + ((b >> 16) & 0xff)) * widthSubtractMiddle) << 16
						| (int) (((int) ((((a >> 8) & 0xff) + ((c >> 8) & 0xff)) * radiusFloat) + ((b >> 8) & 0xff)) * widthSubtractMiddle) << 8;
				// increase result pixel index by 1 row
				resultPixelIndex += h;
			}
			// just copy last pixel on the row
			currentPixels[resultPixelIndex] = prePixels[rowOffset + w - 1];
			rowOffset += w;
		}
	}
}
