/*
 * Draws a ring progress indicator in a square at the view's top-left corner. A thin white full
 * circle is drawn first, then a thicker colored arc from twelve o'clock whose sweep is progress
 * out of maxProgress. animateProgress stores the value, sets a rotate animation on the given view,
 * and requests a redraw.
 */
package com.example.csmall.toolers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.example.csmall.Util.DisplayUtils;

public class CircleProgressBar extends View {

	private int maxProgress = 100;
	private int progress = 0;

	/**
	 * Both stroke widths are read once, when the view is created, from the screen density in
	 * DisplayUtils.densityDpi.
	 */
	private int strokeWidth = DisplayUtils.densityDpi / 31;
	private int ringWidth = DisplayUtils.densityDpi / 30;

	RectF bounds = new RectF();
	Paint paint = new Paint();

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Rotates about the view's own center, from f to 360 + t degrees; for example, t of 90 ends at
	 * 450.
	 */
	private Animation createRotateAnimation(float f, float t) {
		RotateAnimation rotate = new RotateAnimation(f, 360 + t, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1);
		rotate.setRepeatCount(1);
		rotate.setFillAfter(true);
		return rotate;
	}

	/**
	 * 同步的设置进度值
	 * 
	 * @param progressValue
	 */
	public void animateProgress(int progressValue, View v) {
		progress = progressValue;
		// The angle is degrees per unit times the value: with maxProgress 100 and a value of 25,
		// 3.6 × 25 gives 90 degrees, so the animation ends at 450.
		Animation animat = createRotateAnimation(0, (int) (360.0f / maxProgress * progressValue));
		v.setAnimation(animat);
		this.invalidate();
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int w = this.getWidth();
		int h = this.getHeight();

		// 按min(w,h)画一个圆
		int len = w > h ? h : w;
		len = len > h ? h : len;

		paint.setAntiAlias(true); // 设置画笔为抗锯齿
		paint.setColor(Color.WHITE); // 设置画笔颜色

		canvas.drawColor(Color.TRANSPARENT); // 透明背景
		paint.setStrokeWidth(strokeWidth); // 线宽
		paint.setStyle(Paint.Style.STROKE);

		// Insetting by half the ring width keeps the thick stroke inside the square; with a
		// ringWidth of 16, the arc box spans 8 to len − 8.
		bounds.left = ringWidth / 2;
		bounds.top = ringWidth / 2;
		bounds.right = len - ringWidth / 2;
		bounds.bottom = len - ringWidth / 2;

		canvas.drawArc(bounds, -90, 360, false, paint); // 画背景圆弧

		paint.setColor(Color.rgb(87, 135, 182)); // 进度条颜色
		paint.setStrokeWidth(ringWidth); // 线宽
		// The float division keeps fractions: 30 of 100 gives 108 degrees instead of an integer
		// result of 0.
		float sweepAngle = 360 * ((float) progress / maxProgress);
		canvas.drawArc(bounds, -90, sweepAngle, false, paint); // 画进度圆弧

		/** 测量进度文字 */
		paint.setStrokeWidth(1); // 字体线宽
		String percentStr = progress + "%";
		int textHeight = len / 4;
		paint.setTextSize(textHeight);
		int textLen = (int) paint.measureText(percentStr, 0, percentStr.length());
		paint.setStyle(Paint.Style.FILL);
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

}
