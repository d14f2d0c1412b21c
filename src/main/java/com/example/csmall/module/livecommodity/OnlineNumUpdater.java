/*
 * Live-update listener that writes the viewer count into the banner's nameText. It ignores null
 * updates and a count of zero, so the last shown number stays.
 */
package com.example.csmall.module.livecommodity;

import com.example.csmall.business.live2.LiveInfo;
import com.example.csmall.business.live2.LiveListener;

class OnlineNumUpdater implements LiveListener {
	final LiveListActivity activity;
	
	OnlineNumUpdater(LiveListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLiveUpdate(LiveInfo live) {
		if(live!=null&&live.count!=0) {
			activity.nameText.setText("" + live.count);
		}
	}
}
