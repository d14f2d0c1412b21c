package com.example.csmall.Activity;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.SurpriseModel;

class AdDetailCallback implements
		ResultListener<SurpriseModel> {
	final SurpriseActivity activity;

	AdDetailCallback(SurpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		ToastUtils.showToast("获取门店惊喜信息失败");
		activity.loadingView.showError(null);
	}

	@Override
	public void onResult(boolean fromCache,
			SurpriseModel surpriseModel) {
		activity.detailModel = surpriseModel;
		activity.listItems = surpriseModel.data;
		// The listener and adapter are set before firstTabButton is checked, because that check can
		// fire the listener. The listener then fills detailItems and refreshes listAdapter.
		activity.tabGroup
				.setOnCheckedChangeListener(new SurpriseFilterCheckListener(
						this));
		activity.listAdapter = new SurpriseAdapter(activity);
		activity.listView.setAdapter(activity.listAdapter);
		activity.firstTabButton.setChecked(true);
		activity.loadingView.hide();
	}
}
