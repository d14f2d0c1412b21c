package com.example.csmall.business.request;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.IsFavoriteResult;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class IsFavoriteCallback extends d<String> {
	final WeakReference reference;
	
	IsFavoriteCallback(WeakReference reference) {
		this.reference = reference;
	}

	@Override
	public void a(b_2 exception, String msg) {
		// The library's message is forwarded with code 0.
		CallbackNotifier.notifyFailure(reference, 0, msg);
	}

	@Override
	public void a(i<String> responseInfo) {
		if (UiHelper.isSuccess(responseInfo.a)) {

			Gson gson = new Gson();
			IsFavoriteResult isFavoriteResult = gson.fromJson(
					responseInfo.a, IsFavoriteResult.class);
			// Forwards only data.has. A null data field throws here.
			CallbackNotifier.notifySuccess(reference, isFavoriteResult.data.has, false);
		} else {
			// Reported directly with code 0, without going through the failure method.
			CallbackNotifier.notifyFailure(reference, 0, "逻辑错误");
		}
	}
	
}
