/*
 * Timer task that re-requests the live list each time it runs.
 */
package com.example.csmall.module.livecommodity;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
	final LiveListActivity activity;
	
	RefreshTask(LiveListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.registerCallback();
	}
}
