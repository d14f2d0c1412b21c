package com.example.csmall.Activity.Task;

import com.example.csmall.AppLog;
import com.example.csmall.model.PloyTaskLunBoTu;
import com.google.gson.JsonSyntaxException;

//悬赏轮播图
class TaskBannerCallback extends com.b.a.c.a.d<String> {

	final TaskAllActivity activity;

	TaskBannerCallback(TaskAllActivity taskallactivity) {
		activity = taskallactivity;
	}

	/**
	 * Failures are ignored and the banner stays as it was.
	 */
	@Override
	public void a(com.b.a.b.b_2 httpException, String s) {
	}

	@Override
	public void a(com.b.a.c.i<String> info) {
		// Parsed only when the body contains "success". bannerData is set before message 3 is
		// sent, so the handler reads the new data.
		if (info.a.contains("success")) {
			try {
				activity.bannerData = activity.gson.fromJson(info.a, PloyTaskLunBoTu.class);
				activity.handler.sendEmptyMessage(3);
			} catch (JsonSyntaxException e) {
				AppLog.logError("TaskAllActivity", e);
			}
		}
	}
}
