/*
 * Confirm-button action for a successful exchange: it closes the alert and then starts
 * PersonGiftActivity through the IntegralFragment that owns the callback.
 */
package com.example.csmall.Activity.Mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.Person.PersonGiftActivity;
import com.example.csmall.MyApplication;

class ExchangeGiftClickListener implements android.view.View.OnClickListener {
	final ExchangeDataCallback dataCallback;

	ExchangeGiftClickListener(ExchangeDataCallback exchangedatacallback) {
		super();
		dataCallback = exchangedatacallback;
	}

	public void onClick(View view) {
		dataCallback.activity.helper.dismissAlert();
		Intent intent = new Intent(MyApplication.getInstance(), PersonGiftActivity.class);
		// The intent is built on the application context but started through the fragment, after
		// the alert has already been dismissed.
		dataCallback.activity.startActivity(intent);
	}
}
