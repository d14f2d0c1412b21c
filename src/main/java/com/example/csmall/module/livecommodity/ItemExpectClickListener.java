/*
 * Handles taps on the grid's placeholder cells, the ones past the real broadcasts. It only shows a
 * fixed toast message.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.Util.ToastUtils;

class ItemExpectClickListener implements View.OnClickListener {
	final LiveListAdapter adapter;
	
	ItemExpectClickListener(LiveListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		ToastUtils.showToast("敬请期待");
	}
}
