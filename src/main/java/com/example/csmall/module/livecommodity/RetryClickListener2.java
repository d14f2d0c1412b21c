/*
 * Retry tap on the product loading view: shows the loading state again and repeats the request
 * with the fragment's last URL.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener
{
	final ProductLoadCallback callback;
	
	RetryClickListener2(ProductLoadCallback callback)
	{
		this.callback=callback;
	}
	
	@Override
	public void onClick(View v)
	{
		callback.fragment.loadingView.showLoading();
		callback.fragment.requestProduct(callback.fragment.productUrl);
	}
}
