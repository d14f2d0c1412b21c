/*
 * Keeps WatchAndBuyFragment's specResult in step with the specification/quantity view and redraws
 * the price as the fragment's unit price times the chosen quantity.
 */
package com.example.csmall.module.livecommodity;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.example.csmall.R;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.ui.view.SpecResultListener;

class SpecSelectListener implements SpecResultListener
{
	final WatchAndBuyFragment fragment;
	
	SpecSelectListener(WatchAndBuyFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void onResultChanged(SpecificationChoice result)
	{
		// The choice is stored first so BuyButtonListener and checkStock see it. Going through
		// String.valueOf keeps the float's short decimal form instead of its exact binary value.
		fragment.specResult = result;
		// Shows the total for the chosen quantity. Example: price 99.5 with quantity 2 shows 199.00
		// after the currency string.
		fragment.priceView.setText(fragment.getResources().getString(R.string.rmb)+new BigDecimal(String.valueOf(fragment.price))
				.multiply(BigDecimal.valueOf(result.quantity)).setScale(2, RoundingMode.HALF_UP).toPlainString());
		Log.d("WatchAndBuyFragment","count = "+result.quantity);
	}
}
