/*
 * Handles taps on grid items whose status is not "1". It only shows a fixed toast instead of
 * opening the room.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.Util.ToastUtils;

class ItemUpcomingClickListener implements View.OnClickListener {
	final LiveListAdapter adapter;
	
	ItemUpcomingClickListener(LiveListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		ToastUtils.showToast("即将开始");
	}
}
