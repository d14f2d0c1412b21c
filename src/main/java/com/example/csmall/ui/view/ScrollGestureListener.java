package com.example.csmall.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Claims a gesture for the scroll view when it moves more vertically than horizontally.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final InsensitiveScrollView view;

	ScrollGestureListener(InsensitiveScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
