/*
 * Base for reply handlers that deliver a typed result to a weak ResultListener. onSuccess screens
 * the raw body with UiHelper.isSuccess and passes only accepted bodies to the subclass's
 * parseResponse. parseResponse must notify the listener itself, since nothing here does so on
 * success. A rejected body or a transport error reaches the listener as a code-0 failure.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;

import java.lang.ref.WeakReference;

public abstract class BaseResultCallback<T> extends RequestCallBack<String> {

	protected final WeakReference<ResultListener<T>> reference;
	
	public BaseResultCallback(WeakReference<ResultListener<T>> weakRef) {
		this.reference = weakRef;
	}
	
	public abstract void parseResponse(String responseBody);
	
	@Override
	public void onFailure(HttpException error, String msg) {
		CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (UiHelper.isSuccess(responseInfo.result)) {
			String item = responseInfo.result;
			parseResponse(item);
		} else {
			// Routes a rejected body through onFailure, so the listener sees the same
			// network-layer text as for a transport error.
			this.onFailure(null, "后台代码逻辑错误");
		}
	}

}
