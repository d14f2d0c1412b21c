/*
 * Loads banner data for TaskAllActivity. A reply body containing "success" is parsed with the
 * activity's Gson into bannerData, and message 3 is then posted to the activity's handler. Network
 * failures are ignored, and parse errors are only logged.
 */
package com.example.csmall.Activity.Task;

import com.example.csmall.AppLog;
import com.example.csmall.model.PloyTaskLunBoTu;
import com.google.gson.JsonSyntaxException;

//悬赏轮播图
class TaskBannerCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final TaskAllActivity activity;

	TaskBannerCallback(TaskAllActivity taskallactivity) {
		activity = taskallactivity;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException httpException, String s) {
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> info) {
		if (info.result.contains("success")) {
			try {
				activity.bannerData = activity.gson.fromJson(info.result, PloyTaskLunBoTu.class);
				activity.handler.sendEmptyMessage(3);
			} catch (JsonSyntaxException e) {
				AppLog.logError("TaskAllActivity", e);
			}
		}
	}
}
