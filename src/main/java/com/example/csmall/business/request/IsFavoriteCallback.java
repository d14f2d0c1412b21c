/*
 * Turns the is-favorite reply into a Boolean for the weak ResultListener, read from the has field
 * of the parsed IsFavoriteResult. Transport errors pass their message through with code 0, and a
 * reply marked unsuccessful fails with code 0 and a fixed logic-error text.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.IsFavoriteResult;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class IsFavoriteCallback extends RequestCallBack<String> {
	final WeakReference reference;
	
	IsFavoriteCallback(WeakReference reference) {
		this.reference = reference;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		CallbackNotifier.notifyFailure(reference, 0, msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (UiHelper.isSuccess(responseInfo.result)) {

			Gson gson = new Gson();
			IsFavoriteResult isFavoriteResult = gson.fromJson(
					responseInfo.result, IsFavoriteResult.class);
			CallbackNotifier.notifySuccess(reference, isFavoriteResult.data.has, false);
		} else {
			CallbackNotifier.notifyFailure(reference, 0, "逻辑错误");
		}
	}
	
}
