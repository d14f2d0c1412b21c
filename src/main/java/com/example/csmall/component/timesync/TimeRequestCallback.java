/*
 * Handles the server time response for AutoTimeSyncer: sets its clock and state on success, and
 * schedules up to two retries on failure.
 */
package com.example.csmall.component.timesync;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.component.ThreadPools;

import java.util.concurrent.TimeUnit;

class TimeRequestCallback extends RequestCallBack<String> {
	final AutoTimeSyncer owner;

	TimeRequestCallback(AutoTimeSyncer owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.d("AutoTimeSyncer", "onFailure NOW TIME = " + msg);
		if (owner.retryCount < 2) { // 自动重试
			owner.retryCount++;
			// Resetting to 0 lets requestServerTime pass its guard when the retry runs; with
			// retryCount starting at 0 there are three attempts in total, 15 seconds apart, before
			// the state becomes 3.
			owner.syncState = 0;
			ThreadPools.getInstance().getScheduledPool()
					.schedule(new RetrySyncTask(this), 15, TimeUnit.SECONDS);
		} else {
			owner.syncState = 3;
		}

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.d("AutoTimeSyncer", "NOW TIME = " + responseInfo.result);

		// The parsed value is treated as seconds, e.g. data [1234] gives 1234000 ms; -1 from a
		// failed parse becomes -1000 and, like 0, is handled as a failure that counts against the
		// same retry limit.
		long time = AutoTimeSyncer.parseServerTime(responseInfo.result) * 1000;
		if (time <= 0) {
			onFailure(null, "时间逻辑错误：" + time); // 按失败处理
		} else {
			owner.setServerTime(time);
			owner.syncState = 2;
		}
	}
}
