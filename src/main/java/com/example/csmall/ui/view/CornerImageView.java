/*
 * Draws the image with its four corners cut to quarter-ellipse curves. Each draw renders the
 * normal view into an offscreen ARGB bitmap, erases the area outside each corner arc with a
 * DST_OUT mask paint, then copies that bitmap onto the real canvas. Corner radii come from styled
 * attributes in pixels, or default to 15 scaled by screen density when the view is built without
 * attributes.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.csmall.R;

public class CornerImageView extends ImageView {

	private Paint maskPaint;
	private Paint bitmapPaint;
	/**
	 * Corner radii in pixels. The 15 is scaled by density only in the no-attributes path.
	 */
	private int cornerWidth = 15;
	private int cornerHeight = 15;

	public CornerImageView(Context context) {
		super(context);
		init(context, null);
	}

	public CornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CornerImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typed = context.obtainStyledAttributes(attrs,
					R.styleable.RoundAngleImageView);
			// Indices 0 and 1 read the first two attributes of the styleable. An attribute left
			// unset keeps 15 as a raw pixel value, unscaled.
			cornerWidth = typed.getDimensionPixelSize(0, cornerWidth);
			cornerHeight = typed.getDimensionPixelSize(1, cornerHeight);
			typed.recycle();
		} else {
			// Density 2.0 turns 15 into 30 pixels. The int cast drops fractions, so density 1.5
			// gives 22 rather than 22.5.
			float density = context.getResources().getDisplayMetrics().density;
			this.cornerWidth = (int) (this.cornerWidth * density);
			this.cornerHeight = (int) (density * this.cornerHeight);
		}
		maskPaint = new Paint();
		maskPaint.setColor(Color.WHITE);
		maskPaint.setAntiAlias(true);
		// DST_OUT clears destination pixels wherever the mask draws, so each filled corner path
		// becomes transparent; only the paint's alpha matters, not its white colour.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		 bitmapPaint = new Paint();  
		 bitmapPaint.setXfermode(null); 
	}

	/**
	 * Starts cornerHeight down the left edge, goes up to the origin and across cornerWidth, then
	 * arcs on the ellipse in the box twice the radii from its top point (-90 degrees) back to its
	 * left point, enclosing the region outside the curve.
	 */
	private void drawTopLeftCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(0.0F, this.cornerHeight);
		path.lineTo(0.0F, 0.0F);
		path.lineTo(this.cornerWidth, 0.0F);
		path.arcTo(new RectF(0.0F, 0.0F, 0.0F + this.cornerWidth * 2,
				0.0F + this.cornerHeight * 2), -90.0F, -90.0F);
		path.close();
		canvas.drawPath(path, this.maskPaint);
	}

	/**
	 * Same shape at the bottom edge: the arc runs from the ellipse's bottom point (90 degrees) to
	 * its left point (180 degrees).
	 */
	private void drawBottomLeftCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(0.0F, this.getHeight() - this.cornerHeight);
		path.lineTo(0.0F, this.getHeight());
		path.lineTo(this.cornerWidth, this.getHeight());
		path.arcTo(new RectF(
				0.0F,
				this.getHeight() - this.cornerHeight * 2,
				0.0F + this.cornerWidth * 2,
				this.getHeight()), 90.0F, 90.0F);
		path.close();
		canvas.drawPath(path, this.maskPaint);
	}

	/**
	 * The arc runs from the ellipse's right point (0 degrees) to its bottom point (90 degrees),
	 * closing the bottom-right cut.
	 */
	private void drawBottomRightCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(this.getWidth() - this.cornerWidth, this.getHeight());
		path.lineTo(this.getWidth(), this.getHeight());
		path.lineTo(this.getWidth(), this.getHeight()
				- this.cornerHeight);
		path.arcTo(new RectF(this.getWidth() - this.cornerWidth * 2,
				this.getHeight() - this.cornerHeight * 2, this.getWidth(),
				this.getHeight()), 0.0F, 90.0F);
		path.close();
		canvas.drawPath(path, this.maskPaint);
	}

	/**
	 * The arc runs from the ellipse's top point (-90 degrees) to its right point (0 degrees),
	 * closing the top-right cut.
	 */
	private void drawTopRightCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(this.getWidth(), this.cornerHeight);
		path.lineTo(this.getWidth(), 0.0F);
		path.lineTo(this.getWidth() - this.cornerWidth, 0.0F);
		path.arcTo(new RectF(this.getWidth() - this.cornerWidth * 2,
				0.0F, 0.0F + this.getWidth(), 0.0F + this.cornerHeight * 2),
				-90.0F, 90.0F);
		path.close();
		canvas.drawPath(path, this.maskPaint);
	}

	/**
	 * Allocates a bitmap of the view's size on every draw and recycles it afterwards.
	 * Bitmap.createBitmap rejects a zero width or height, so the view must be laid out with a
	 * nonzero size before it draws.
	 */
	@Override
	public void draw(Canvas realCanvas) {
		Bitmap bitmap = Bitmap.createBitmap(this.getWidth(),
				this.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Everything the base view paints goes into the offscreen canvas first, so the corner cuts
		// apply to background and image alike.
		super.draw(canvas);
		drawTopLeftCorner(canvas);
		drawTopRightCorner(canvas);
		drawBottomLeftCorner(canvas);
		drawBottomRightCorner(canvas);
		// bitmapPaint has no transfer mode, so the masked bitmap blends normally over whatever
		// lies beneath, and the cut corners show through.
		realCanvas.drawBitmap(bitmap, 0.0F, 0.0F, this.bitmapPaint);
		bitmap.recycle();
	}
}
