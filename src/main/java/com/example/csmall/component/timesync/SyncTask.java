/*
 * Runnable submitted by startSync that issues a time request through the static AutoTimeSyncer
 * instance on a pool thread.
 */
package com.example.csmall.component.timesync;

class SyncTask implements Runnable {
	final AutoTimeSyncer owner;
	
	SyncTask(AutoTimeSyncer owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		AutoTimeSyncer.instance.requestServerTime();
	}

}
