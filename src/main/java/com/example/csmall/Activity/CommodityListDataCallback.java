/*
 * Handles the reply to a first-page commodity search for a keyword. On success it parses the JSON
 * into CommodityListMode, stores its attributes, brands and items on the activity, updates the
 * color filter view, shows or hides the empty view and installs a new CommodityListAdapter. On an
 * HTTP failure or an unsuccessful reply it shows the error view with a retry listener that repeats
 * the load with the same keyword.
 */
package com.example.csmall.Activity;

import android.util.Log;
import android.view.View;

import com.example.csmall.Util.DebugHelper;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.CommodityListMode;

class CommodityListDataCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final CommodityListActivity activity;
	/**
	 * Kept so the retry listeners can repeat exactly this search.
	 */
	final String keyword;

	CommodityListDataCallback(CommodityListActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception, String s) {
		Log.d("CommodityListActivity", "error s = " + s);
		// The pull-to-refresh spinner is ended on both failure and success.
		if (activity.pullListView != null) {
			activity.pullListView.onRefreshComplete();
		}

		if (activity.errorView != null) {
			activity.errorView.setVisibility(View.VISIBLE);
			Log.d("CommodityListActivity", "ON Fail s = " + s);
			activity.errorView.showError("网络异常");
			activity.errorView
					.setErrorClickListener(new CommodityListRetryWithKeyListener(
							this));
		}
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
		if (activity.pullListView != null) {
			activity.pullListView.onRefreshComplete();
		}
		activity.commodityMode = JsonHelper.fromJson(
				response.result, CommodityListMode.class);
		// If parsing yields null, neither branch runs and the screen is left as it was.
		if ((activity.commodityMode != null) && (activity.commodityMode.success)) {
			activity.attrList = activity.commodityMode.data.attr;
			activity.brandList = activity.commodityMode.data.brand;
			activity.dataList = activity.commodityMode.data.list;
			activity.initViewForFilterColor(false);
			// n counts the items before a test item may be removed below.
			int n = activity.commodityMode.data.list.size();
			Log.d("CommodityListActivity", "mCommodityListMode.data.list"
					+ n);
			// test items are hidden outside debug builds
			if (0 < n
					&& activity.dataList.get(0).name
							.contains("测试"))
				if (!DebugHelper.isDebuggable()) {
					activity.dataList.remove(0);
				}
			// Checked after the removal; dataList and data.list are the same list object, so a
			// lone test item leaves the empty view showing in release builds.
			if (activity.commodityMode.data.list.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
			} else {
				activity.emptyView.setVisibility(View.GONE);
			}
			// A new adapter on each first-page load replaces any earlier one, so it shows only
			// this reply's items.
			activity.adapter = new CommodityListAdapter(activity,
					activity.context, activity.dataList);
			activity.pullListView.setAdapter(activity.adapter);
		} else if (activity.commodityMode != null) {
			activity.initViewForFilterColor(true);
			// The server's own msg text is shown in the error view.
			activity.errorView.showError(activity.commodityMode.msg);
			activity.errorView
					.setErrorClickListener(new CommodityListReloadListener(this));
		}
	}
}
