package com.example.csmall.business.request;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;

import java.lang.ref.WeakReference;

public abstract class BaseResultCallback<T> extends d<String> {

	protected final WeakReference<ResultListener<T>> reference;
	
	public BaseResultCallback(WeakReference<ResultListener<T>> weakRef) {
		this.reference = weakRef;
	}
	
	/**
	 * Called only for a response that counts as successful, with the raw body.
	 */
	public abstract void parseResponse(String responseBody);
	
	@Override
	public void a(b_2 arg0, String msg) {
		CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
	}

	@Override
	public void a(i<String> responseInfo) {
		if (UiHelper.isSuccess(responseInfo.a)) {
			String item = responseInfo.a;
			parseResponse(item);
		} else {
			// A failed response reaches the listener as the same code 0 "网络层错误" as a network
			// error.
			this.a(null, "后台代码逻辑错误");
		}
	}

}
