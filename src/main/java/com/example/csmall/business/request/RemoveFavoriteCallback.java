/*
 * Reply handler for the remove-favorite DELETE. Success reaches the weak ForegroundListener as
 * onForeground through ListenerDispatcher. A transport error is logged and forwarded with its
 * description, and a reply marked unsuccessful fails with code 0.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;

import java.lang.ref.WeakReference;

final class RemoveFavoriteCallback extends RequestCallBack<String> {
	final WeakReference reference;

	RemoveFavoriteCallback(WeakReference reference) {
		this.reference = reference;
	}

	@Override
	public void onFailure(HttpException exception, String description) {
		AppLog.error("FavoriteDataHelper", description, exception);
		ListenerDispatcher.dispatchFailure(reference, 0, description);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (UiHelper.isSuccess(responseInfo.result)) {
			ListenerDispatcher.dispatchForeground(reference);
		} else {
			ListenerDispatcher.dispatchFailure(reference, 0, "逻辑错误");
		}
	}
	
}
