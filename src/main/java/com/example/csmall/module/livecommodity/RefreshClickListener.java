/*
 * Refresh-button handler. When an animation exists, it starts it and records the tap time and the
 * loaded flag, which LiveListCallback uses to time the animation's end; in every case it then
 * re-requests the list.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final LiveListActivity activity;

	RefreshClickListener(LiveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.animation != null) {
			activity.topBar.getRight1View().startAnimation(activity.animation);
			activity.lastTimeA = System.currentTimeMillis();
			activity.loaded = true;
		}

		activity.registerCallback();
	}
}
