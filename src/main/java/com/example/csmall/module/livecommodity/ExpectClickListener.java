/*
 * Handles taps on the top banner when the live list comes back empty. It only shows a fixed toast
 * and opens nothing.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.Util.ToastUtils;

class ExpectClickListener implements View.OnClickListener {
	final LiveListCallback parent;
	
	ExpectClickListener(LiveListCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		ToastUtils.showToast("敬请期待");
	}
}
