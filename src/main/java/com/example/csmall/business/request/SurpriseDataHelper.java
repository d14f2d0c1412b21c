/*
 * Requests store information for one id by appending it to the store URL; SurpriseDataCallback
 * delivers the parsed SurpriseModel to the weak listener.
 */
package com.example.csmall.business.request;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.SurpriseModel;

import java.lang.ref.WeakReference;

/***
 * 门店信息数据管理者
 */
public class SurpriseDataHelper {

	public static void loadSurprise(String id, WeakReference<ResultListener<SurpriseModel>> weakRef) {
		HttpHelper.get(ApiUrls.wapStoreUrl + id, new SurpriseDataCallback(weakRef));
	}
}
