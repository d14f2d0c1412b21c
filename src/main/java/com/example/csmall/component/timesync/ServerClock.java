/*
 * Estimates server time by storing the difference between a server timestamp and
 * SystemClock.elapsedRealtime() read together, so later readings follow the monotonic clock rather
 * than the device wall clock.
 */
package com.example.csmall.component.timesync;

import android.os.SystemClock;

public class ServerClock {

	/**
	 * 成功获取到服务器时间时，对应的SystemClock.elapsedRealtime()
	 */
	protected long elapsedAtSync;
	/**
	 * 服务器时间，单位毫秒
	 */
	protected long serverTime;
	protected long offset;

	protected ServerClock() {
	}

	public void setServerTime(long serverTime) {
		calibrate(serverTime, SystemClock.elapsedRealtime());
	}

	public void calibrate(long serverTime, long elapsedAtSync) {
		this.serverTime = serverTime;
		this.elapsedAtSync = elapsedAtSync;
		// E.g. server time 5,000,000 ms at elapsed 2,000 ms gives offset 4,998,000; at elapsed
		// 5,000 currentTime returns 5,003,000 and currentSeconds 5,003.
		offset = this.serverTime - this.elapsedAtSync;
	}

	public long currentTime() {
		return SystemClock.elapsedRealtime() + offset;
	}

	public long currentSeconds() {
		return currentTime() / 1000;
	}

}
