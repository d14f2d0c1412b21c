/*
 * Error-view click handler that repeats the first-page load with the keyword kept by the
 * CommodityListDataCallback that installed it.
 */
package com.example.csmall.Activity;

import android.view.View;

class CommodityListReloadListener implements View.OnClickListener {
	final CommodityListDataCallback parent;

	CommodityListReloadListener(
			CommodityListDataCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onClick(View view) {
		parent.activity.loadData(parent.keyword);
	}
}
