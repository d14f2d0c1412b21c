/*
 * Error-view click handler installed after a network failure; it shows loading, then repeats the
 * load with the failed request's keyword.
 */
package com.example.csmall.Activity;

import android.view.View;

class CommodityListRetryWithKeyListener implements View.OnClickListener {
	final CommodityListDataCallback parent;

	CommodityListRetryWithKeyListener(CommodityListDataCallback callback) {

		this.parent = callback;
	}

	@Override
	public void onClick(View view) {
		parent.activity.errorView.showLoading();
		parent.activity.loadData(this.parent.keyword);
	}
}
