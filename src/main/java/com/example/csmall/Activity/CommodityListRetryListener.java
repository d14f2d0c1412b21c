/*
 * Error-view click handler that switches the error view to loading and reloads using the
 * activity's current keyword field, not a saved one.
 */
package com.example.csmall.Activity;

import android.view.View;

class CommodityListRetryListener implements View.OnClickListener {
	final CommodityListActivity activity;

	CommodityListRetryListener(CommodityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.errorView.showLoading();
		activity.loadData(activity.keyword);
	}
}
