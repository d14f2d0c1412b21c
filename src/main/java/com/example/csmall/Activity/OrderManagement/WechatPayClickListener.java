/*
 * Handles a tap on the popup's WeChat Pay row: it closes the popup if one is showing, then calls
 * the activity's onWechatPay hook.
 */
package com.example.csmall.Activity.OrderManagement;

import android.view.View;

class WechatPayClickListener implements View.OnClickListener {

	final OrderDetailActivity2 outerActivity;

	WechatPayClickListener(OrderDetailActivity2 outerActivity) {
		this.outerActivity = outerActivity;
	}

	public void onClick(View v) {
		if ((outerActivity.popupWindow != null)
				&& (outerActivity.popupWindow.isShowing()))
			outerActivity.popupWindow.dismiss();
		outerActivity.onWechatPay();
	}
}
