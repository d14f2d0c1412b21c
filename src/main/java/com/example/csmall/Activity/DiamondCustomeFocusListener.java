/*
 * On any focus change, gained or lost, refreshes the price hints and then reapplies the filter on
 * DiamondCustomeActivity.
 */
package com.example.csmall.Activity;

import android.view.View;

class DiamondCustomeFocusListener implements View.OnFocusChangeListener {
	final DiamondCustomeActivity activity;

	DiamondCustomeFocusListener(DiamondCustomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view,
			boolean hasFocus) {
		this.activity.updatePriceHints();
		this.activity.applyFilter();
	}
}
