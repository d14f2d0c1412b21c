/*
 * Handles the server's reply to a gift exchange request made from an IntegralFragment, and shows
 * the result in that fragment's alert helper with the cancel button hidden. The reply's message
 * text is shown in both cases. Only the confirm button's action differs: ExchangeGiftClickListener
 * on success, ExchangeDismissListener otherwise.
 */
package com.example.csmall.Activity.Mall;

import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;

class ExchangeDataCallback extends RequestCallBack<String> {
	/**
	 * The fragment whose helper shows the result; both confirm listeners reach the helper through
	 * this field.
	 */
	final IntegralFragment activity;

	ExchangeDataCallback(IntegralFragment integralfragment) {
		super();
		activity = integralfragment;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
		// A network failure only shows a toast; no alert is opened and no listener is attached.
		Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> httpresponse) {
		System.out.println("TransitionGoodsPost  = " + httpresponse.result);
		// Any exception while reading the reply or filling the alert ends in the "暂无数据" toast
		// instead of the alert.
		try {
			// 如果服务器返回成功，则点击确定后跳转到我的礼品模块
			String errorText = UiHelper.getMessage(httpresponse.result);
			if (UiHelper.isSuccess(httpresponse.result)) {
				activity.helper.showAlert();
				activity.helper.setConfirmText("确定");
				activity.helper.setContentText(errorText);
				// 隐藏取消按钮
				activity.helper.getCancelView().setVisibility(View.GONE);
				activity.helper.setTitleText("兑换消息");
				// On success, confirm closes the alert and then opens the user's gift list screen.
				activity.helper.getConfirmView().setOnClickListener(new ExchangeGiftClickListener(this));
			} else {
				activity.helper.showAlert();
				activity.helper.setConfirmText("确定");
				activity.helper.setContentText(errorText);
				activity.helper.getCancelView().setVisibility(View.GONE);
				activity.helper.setTitleText("兑换消息");
				activity.helper.getConfirmView().setOnClickListener(new ExchangeDismissListener(this));
			}
		} catch (Exception e) {
			// 数据转化异常或其它数据异常的处理方法
			Toast.makeText(MyApplication.getInstance(), "暂无数据", Toast.LENGTH_SHORT).show();
		}
	}
}
