/*
 * Handles banner taps when the first broadcast has not started yet. It only shows a fixed toast.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.Util.ToastUtils;

class UpcomingClickListener implements View.OnClickListener {
	final LiveListCallback parent;
	
	UpcomingClickListener(LiveListCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		ToastUtils.showToast("即将开始");
	}
}
