/*
 * Handles one page of the diamond list: on success the items are added to the activity's
 * dataSource and the list is refreshed, and pulling stops once totalLength is not more than
 * length.
 */
package com.example.csmall.Activity;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.DiamodCustomModel;

import java.util.List;

class DiamondCustomeListCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final DiamondCustomeActivity activity;

	DiamondCustomeListCallback(DiamondCustomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * On failure page drops by one; on success it is left as it is.
	 */
	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception,
			String message) {
		// The refresh spinner is ended before page is stepped back, so the next pull asks for the
		// same page.
		activity.listView.onRefreshComplete();
		activity.page--;
	}

	@Override
	public void onSuccess(
			com.lidroid.xutils.http.ResponseInfo<String> response) {
		activity.listView.onRefreshComplete();
		activity.model = JsonHelper.fromJson(
				response.result, DiamodCustomModel.class);
		if ((activity.model != null) && (activity.model.success)) {
			// Example: totalLength 30 and length 30 disables further pulls; this happens even when
			// the list below is null and nothing is added.
			if (activity.model.data.totalLength <= activity.model.data.length) {
				activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
			}
			List<DiamodCustomModel.DataList> dataList = activity.model.data.list;
			if (dataList != null) {
				activity.dataSource.addDiamonds(dataList);
				activity.dataSource.notifyDataSetChanged();
			}
		}
	}
}
