package com.example.csmall.ui.view;

import android.os.Handler;
import android.os.Message;

/**
 * After the finger lifts, reports the scroll position every 100 ms until it stops changing.
 */
class ScrollStopHandler extends Handler {

	final InsensitiveScrollView view;

	ScrollStopHandler(InsensitiveScrollView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		int scrollY = view.getScrollY();
		if (scrollY != view.scrollY) {
			view.scrollY = scrollY;
			if (view.scrollListener != null) {
				view.scrollListener.onScroll(scrollY);
			}
			sendMessageDelayed(obtainMessage(), 100);
		}
	}
}
