/*
 * Moves focus onto a given layout when the watched view is touched, making the layout focusable in
 * touch mode first so requestFocus can take effect.
 */
package com.example.csmall.Activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class DiamondCustomeTouchListener implements View.OnTouchListener {
	final DiamondCustomeActivity activity;
	final LinearLayout layout;

	DiamondCustomeTouchListener(DiamondCustomeActivity activity,
			LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View view,
			MotionEvent event) {
		this.layout.setFocusable(true);
		this.layout.setFocusableInTouchMode(true);
		this.layout.requestFocus();
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
