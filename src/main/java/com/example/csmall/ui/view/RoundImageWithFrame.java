/*
 * Draws CircleImageView's round image, then a white stroke ring on top of it. The stroke is 2 dp
 * wide.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.example.csmall.toolers.CircleImageView;

/**
 * Round image with a white ring around it (profile avatar).
 */
public class RoundImageWithFrame extends CircleImageView {

	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageWithFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		// Converts 2 dp to pixels with the display density.
		framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Centring the stroke half its width inside getRadius() puts its outer edge on the radius,
		// so the ring isn't cut at the view's bounds.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getRadius() - framePaint.getStrokeWidth() / 2, framePaint);
	}
}
