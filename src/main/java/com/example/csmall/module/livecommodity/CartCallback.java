/*
 * Receives the outcome of the direct add-to-cart request started by WatchAndBuyFragment.addToCart.
 * Both outcomes dismiss the fragment's loading dialog. Success opens the order-commit screen, and
 * failure shows a toast with the message.
 */
package com.example.csmall.module.livecommodity;

import android.content.Intent;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.module.cart.OrdinaryCommitActivity;

//购物车完成回调
class CartCallback implements ForegroundListener
{
	final WatchAndBuyFragment fragment;
	
	CartCallback(WatchAndBuyFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void onForeground()
	{
		fragment.loadingDialog.dismiss();
		// A detached fragment has no activity to build the Intent from, so only a log line is
		// written.
		if (fragment.getActivity() == null)
		{
			AppLog.log("WatchAndBuyFragment", "activity == null");
		} 
		else
		{
			// 加入购物车成功后跳转到提交订单界面
			Intent intent = new Intent(fragment.getActivity(), OrdinaryCommitActivity.class);
			fragment.startActivity(intent);
		}	
	}

	@Override
	public void onFailure(int errorNo, String strMsg)
	{
		ToastUtils.showToast("立即购买失败：" + strMsg);
		fragment.loadingDialog.dismiss();		
	}
}
