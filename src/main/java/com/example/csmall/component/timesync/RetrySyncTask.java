/*
 * Runnable scheduled after a failed time request; it requests again through the static
 * AutoTimeSyncer instance, whose state guard decides whether a request is sent.
 */
package com.example.csmall.component.timesync;

class RetrySyncTask implements Runnable {
	final TimeRequestCallback callback;
	
	RetrySyncTask(TimeRequestCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		AutoTimeSyncer.instance.requestServerTime();
	}

}
