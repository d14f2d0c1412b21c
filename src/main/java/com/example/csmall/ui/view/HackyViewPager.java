package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pinch-tolerant pager of toolers.photoview, as the commodity image screen names it.
 */
public class HackyViewPager extends com.example.csmall.toolers.photoview.HackyViewPager {

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
