package com.example.csmall.business.request;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;

import java.lang.ref.WeakReference;

/**
 * Success carries no payload. The listener only gets onForeground.
 */
final class RemoveFavoriteCallback extends d<String> {
	final WeakReference reference;

	RemoveFavoriteCallback(WeakReference reference) {
		this.reference = reference;
	}

	@Override
	public void a(b_2 exception, String description) {
		AppLog.error("FavoriteDataHelper", description, exception);
		// Failures are logged and then dispatched with code 0 and the library's description.
		ListenerDispatcher.dispatchFailure(reference, 0, description);
	}

	@Override
	public void a(i<String> responseInfo) {
		if (UiHelper.isSuccess(responseInfo.a)) {
			ListenerDispatcher.dispatchForeground(reference);
		} else {
			// Rejected by the server, so nothing is logged.
			ListenerDispatcher.dispatchFailure(reference, 0, "逻辑错误");
		}
	}
	
}
