/*
 * Retry handler that shows the loading view again and re-requests the live list, without the
 * refresh button's animation timing.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final LiveListActivity activity;

	ReloadClickListener(LiveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingView.showLoading();
		activity.registerCallback();
	}
}
