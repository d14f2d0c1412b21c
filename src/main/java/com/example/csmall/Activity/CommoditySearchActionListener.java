/*
 * Starts a search, passing an empty string, when the keyboard's search action fires.
 */
package com.example.csmall.Activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CommoditySearchActionListener implements TextView.OnEditorActionListener {

	final CommodityListActivity activity;

	CommoditySearchActionListener(CommodityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			Log.d("CommodityListActivity", "onEditorAction");
			activity.startSearch("");
			// Returning true consumes the search action; other actions return false so their
			// default handling still runs.
			result = true;
		}
		return result;
	}

}
