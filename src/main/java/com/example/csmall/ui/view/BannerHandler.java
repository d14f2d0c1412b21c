package com.example.csmall.ui.view;

import android.os.Handler;
import android.os.Message;

/**
 * Each message moves the banner to its currentIndex and schedules the next move.
 */
class BannerHandler extends Handler {

	final BannerView banner;

	BannerHandler(BannerView banner) {
		this.banner = banner;
	}

	@Override
	public void handleMessage(Message msg) {
		banner.setCurrentItem(banner.currentIndex);
		banner.resumeAutoScroll();
	}
}
