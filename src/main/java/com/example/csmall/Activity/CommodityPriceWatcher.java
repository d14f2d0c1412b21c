/*
 * Mirrors the text of an EditText into CommodityListActivity.lowPrice and into a TextView after
 * every edit.
 */
package com.example.csmall.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

class CommodityPriceWatcher implements TextWatcher {

	final CommodityListActivity activity;
	final EditText editText;
	final TextView priceView;

	CommodityPriceWatcher(CommodityListActivity activity, EditText editText,
			TextView priceView) {
		this.activity = activity;
		this.editText = editText;
		this.priceView = priceView;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads from editText rather than the Editable argument; the whole current text replaces
		// lowPrice, so clearing the field stores an empty string.
		activity.lowPrice = editText.getText().toString();
		Log.d("CommodityListActivity", "mLowPrice = " + activity.lowPrice);
		priceView.setText(activity.lowPrice);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
