/*
 * Stores the banner reply on SurpriseActivity and then calls showBanner; on error the loading view
 * shows a failure message.
 */
package com.example.csmall.Activity;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.SurpriseModel;

class MainBannerCallback implements ResultListener<SurpriseModel> {
	final SurpriseActivity activity;

	MainBannerCallback(SurpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode, String errorMesage) {
		// The error code and message are ignored; the same fixed text is always shown.
		activity.loadingView.showError("获取门店惊喜信息失败");
	}

	@Override
	public void onResult(boolean fromCache,
			SurpriseModel surpriseModel) {
		activity.bannerModel = surpriseModel;
		activity.showBanner();
	}
}
