package com.example.csmall.module.mall;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.mall.ServiceModel;
import com.google.gson.Gson;

/**
 * Fills the fragment's service data from the JSON response and builds its adapters. A failure only
 * shows a toast or writes a log entry.
 */
class ServiceDataCallback extends com.b.a.c.a.d<String> {

	final ServiceFragment fragment;

	ServiceDataCallback(ServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.b.a.b.b_2 exception, String msg) {
		ToastUtils.showToast("网络数据获取失败");
	}

	@Override
	public void a(com.b.a.c.i<String> result) {
		try {
			// The body is parsed only when it passes the success check. Otherwise serviceData and
			// the adapters stay as they were.
			if (UiHelper.isSuccess(result.a)) {
				ServiceModel model = new Gson().fromJson(result.a,
						ServiceModel.class);

				fragment.serviceData = model.data;
				fragment.initAdapters();
			}
		} catch (Exception ex) {
			AppLog.error("ServiceFragment", "", ex);
		}
	}
}
