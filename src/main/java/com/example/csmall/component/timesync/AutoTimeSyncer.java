/*
 * Keeps one lazily created ServerClock that fetches the server's time over HTTP in the background
 * and answers currentTime only after a fetch has succeeded. getInstance creates it and submits the
 * first SyncTask. SyncTask and RetrySyncTask call requestServerTime, and its HTTP callback updates
 * syncState and retryCount and sets the clock.
 */
package com.example.csmall.component.timesync;

import android.text.TextUtils;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.ThreadPools;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoTimeSyncer extends ServerClock {


	// 同步状态：1 同步中，2 已同步，3 失败
	int syncState;
	/**
	 * Number of automatic retries already used; nothing in this code resets it.
	 */
	int retryCount;
	static AutoTimeSyncer instance;

	private AutoTimeSyncer() {
	}

	public static synchronized ServerClock getInstance() {
		if (instance == null) {
			instance = new AutoTimeSyncer();
			instance.startSync();
		}
		return instance;
	}

	final void requestServerTime() {
		// State 0, the field's initial value, and state 3 both start a request; states 1 and 2
		// ignore the call, so a request in flight is not duplicated.
		switch (syncState) {
		case 1:
		case 2:
			break;
		default:
			syncState = 1;
			HttpHelper.get(ApiUrls.serverTimeUrl, new TimeRequestCallback(this));
			break;
		}
	}
	/**
	 * Returns the first element of the data array when success is true, and -1 on empty input, bad
	 * JSON or a false or missing success flag; the caller treats the value as seconds.
	 */
	public static long parseServerTime(String msg) {

		long serverTime = -1;
		if (!TextUtils.isEmpty(msg)) {
			try {
				JSONObject json = new JSONObject(msg);
				if (!json.isNull("success")) {
					if (Boolean.valueOf(json.getBoolean("success"))) {
						serverTime = json.getJSONArray("data").getLong(0);
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return serverTime;

	}

	public void startSync() {
		ThreadPools.getInstance().getFixedPool() .submit(new SyncTask(this));
	}

	@Override
	public long currentTime() {

		long ret = 0;
		switch (syncState) {
		case 2:
			
			return super.currentTime();
		case 3:
			startSync();
			break;
		}
		return ret;
	}

}
