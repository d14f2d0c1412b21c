/*
 * Loads a topic page for SpecialActivity: on success the JSON becomes a SpecialModel, the loading
 * view is hidden and a SpecialAdapter over its data is installed on the list.
 */
package com.example.csmall.Activity;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.adapter.SpecialAdapter;
import com.example.csmall.model.SpecialModel;

class SpecialDataCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final SpecialActivity activity;

	SpecialDataCallback(SpecialActivity activity) {
		this.activity = activity;
	}

	/**
	 * On failure the loading view is hidden and a failure message is shown.
	 */
	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception,
			String message) {
		activity.loadingView.setVisibility(View.GONE);
		Toast.makeText(activity, "获取专题失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
		activity.model = JsonHelper.fromJson(
				response.result, SpecialModel.class);
		// An unparseable body or unsuccessful reply leaves the loading view visible and shows no
		// message.
		if ((activity.model != null) && (activity.model.success)) {
			activity.loadingView.setVisibility(View.GONE);
			// The top bar's current height is passed in, so the bar must already be laid out for
			// it to be nonzero.
			activity.adapter = new SpecialAdapter(activity,
					activity.model.data, activity.topBar.getHeight());
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.setListView(activity.listView);
		}
	}
}
