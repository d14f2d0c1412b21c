/*
 * Receives the service-info HTTP response for ServiceFragment. A successful JSON reply is parsed
 * into a ServiceModel, its data is stored on the fragment, and the fragment is asked to build its
 * adapters; a network failure shows a toast.
 */
package com.example.csmall.module.mall;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.mall.ServiceModel;
import com.google.gson.Gson;

class ServiceDataCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final ServiceFragment fragment;

	ServiceDataCallback(ServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception, String msg) {
		ToastUtils.showToast("网络数据获取失败");
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> result) {
		// Any exception from parsing or from initAdapters is caught and only logged.
		try {
			// Replies that UiHelper does not count as successful are dropped silently, and
			// serviceData keeps its previous value.
			if (UiHelper.isSuccess(result.result)) {
				ServiceModel model = new Gson().fromJson(result.result,
						ServiceModel.class);

				fragment.serviceData = model.data;
				fragment.initAdapters();
			}
		} catch (Exception ex) {
			AppLog.error("ServiceFragment", "", ex);
		}
	}
}
