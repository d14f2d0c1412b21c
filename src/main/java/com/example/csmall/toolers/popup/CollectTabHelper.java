package com.example.csmall.toolers.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Drops a panel down under the title; the two arrow images beside the title trade visibility
 * while it is open and trade back when it closes (also by a tap outside).
 */
public class CollectTabHelper implements PopupWindow.OnDismissListener {

	private final PopupWindow popup;
	private final ImageView firstArrow;
	private final ImageView secondArrow;

	public CollectTabHelper(Activity activity, View content, ImageView firstArrow, ImageView secondArrow) {
		this.firstArrow = firstArrow;
		this.secondArrow = secondArrow;
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setOutsideTouchable(true);
		popup.setOnDismissListener(this);
	}

	public void show(View anchor) {
		if (!popup.isShowing()) {
			popup.showAsDropDown(anchor);
			swapArrows();
		}
	}

	public void dismiss() {
		popup.dismiss();
	}

	@Override
	public void onDismiss() {
		swapArrows();
	}

	private void swapArrows() {
		int first = firstArrow.getVisibility();
		firstArrow.setVisibility(secondArrow.getVisibility());
		secondArrow.setVisibility(first);
	}
}
