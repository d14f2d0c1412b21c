/*
 * Handles taps on the buy button of a WatchAndBuyFragment. It requires a specification choice
 * first, then the login check, before addToCart runs.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;

class BuyButtonListener implements View.OnClickListener
{
	final WatchAndBuyFragment fragment;
	
	BuyButtonListener(WatchAndBuyFragment fragment)
	{
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.go_buy:
			{
				if(fragment.specResult==null){
					ToastUtils.showToast("请先选择规格");
					return;
				}
				// Adding to the cart proceeds only when the login manager's call returns true.
				if(WatchAndBuyFragment.loginManager.redirectToLoginIfNeeded(fragment.getActivity()))
					fragment.addToCart();
				break;
			}
		}			
	}
}
