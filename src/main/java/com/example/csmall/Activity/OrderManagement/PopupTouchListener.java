/*
 * Dismisses the payment popup when a finger lifts on its content view, and returns true so every
 * touch event it receives is consumed.
 */
package com.example.csmall.Activity.OrderManagement;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

	final OrderDetailActivity2 outerActivity;

	PopupTouchListener(OrderDetailActivity2 outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			outerActivity.popupWindow.dismiss();
		return true;
	}
}
