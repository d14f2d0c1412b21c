/*
 * Handles the reply for a further page of commodity results: new items are appended to the
 * activity's dataList and the adapter is refreshed. Pulling is turned off once dataList holds at
 * least the total reported in commodityMode by the first-page reply.
 */
package com.example.csmall.Activity;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.model.mall.CommodityListMode;

import java.util.List;

class CommodityListMoreCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final CommodityListActivity activity;

	CommodityListMoreCallback(CommodityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception,
			String message) {
		if (activity.pullListView != null) {
			activity.pullListView.onRefreshComplete();
		}
		// The next pull asks for the failed page again.
		activity.page--;
	}

	@Override
	public void onSuccess(
			com.lidroid.xutils.http.ResponseInfo<String> response) {
		if (activity.pullListView != null) {
			activity.pullListView.onRefreshComplete();
		}

		CommodityListMode listMode = JsonHelper
				.fromJson(response.result, CommodityListMode.class);
		if ((listMode != null) && (listMode.success)) {
			List<CommodityListMode.DataList> moreList = listMode.data.list;
			// Appends to the very list the adapter already holds, so setData below passes the same
			// reference.
			activity.dataList.addAll(moreList);
			// Example: with total 45 and 20 items per page, the third page brings dataList to 45,
			// so the mode becomes DISABLED and no further page is requested.
			if (activity.dataList.size() >= activity.commodityMode.data.total) {
				activity.pullListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
			}

			activity.adapter.setData(activity.dataList);
			activity.adapter.notifyDataSetChanged();
			return;
		}
		// The toast text comes from this response's own message.
		if (listMode != null) {
			ToastUtils.showToast(listMode.msg);
		}
	}
}
