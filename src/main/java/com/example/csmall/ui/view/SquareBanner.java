/*
 * Sets up a banner whose added view fills the width and has a height equal to the screen width.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.example.csmall.ui.effect.DisplayUtil;

/**
 * 正方形的 Banner
 * 
 */
public class SquareBanner extends cn.bingoogolapple.bgabanner.BGABanner {

	public SquareBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void a(Context context) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The height is the screen width in pixels; for example, a 1080 px wide screen gives a
		// 1080 px tall view.
		params.height = DisplayUtil.getScreenWidth(context);
		addView(a, params);
	}

}
