/*
 * Shows the result count of a diamond filter query in the activity's screenTitle.
 */
package com.example.csmall.Activity;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.DiamodCustomModel;

class DiamondCustomeCountCallback extends
		com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final DiamondCustomeActivity activity;

	DiamondCustomeCountCallback(DiamondCustomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception,
			String message) {
	}

	@Override
	public void onSuccess(
			com.lidroid.xutils.http.ResponseInfo<String> response) {
		DiamodCustomModel customModel = JsonHelper
				.fromJson(response.result,
						DiamodCustomModel.class);
		// Failure, an unparseable body, an unsuccessful reply or a missing title view all leave
		// the title unchanged; for example, totalLength 12 is shown as 12个结果.
		if ((customModel != null) && (customModel.success) && (activity.screenTitle != null)) {
			activity.screenTitle.setText(customModel.data.totalLength
					+ "个结果");
		}
	}
}
