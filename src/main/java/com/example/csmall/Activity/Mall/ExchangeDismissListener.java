/*
 * Confirm-button action for a failed exchange: it closes the alert through the callback's fragment
 * helper and does nothing else.
 */
package com.example.csmall.Activity.Mall;

import android.view.View;

class ExchangeDismissListener implements android.view.View.OnClickListener {
	final ExchangeDataCallback dataCallback;

	ExchangeDismissListener(ExchangeDataCallback exchangedatacallback) {
		super();
		dataCallback = exchangedatacallback;
	}

	public void onClick(View view) {
		dataCallback.activity.helper.dismissAlert();
	}
}
