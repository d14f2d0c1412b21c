package com.example.csmall.toolers.tab;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * The title's drop-down tab panel; resetTabs closes it after a tab is chosen.
 */
public class CollectTabHelper extends com.example.csmall.toolers.popup.CollectTabHelper {

	public CollectTabHelper(Activity activity, View content, ImageView firstArrow, ImageView secondArrow) {
		super(activity, content, firstArrow, secondArrow);
	}

	public void resetTabs() {
		dismiss();
	}
}
