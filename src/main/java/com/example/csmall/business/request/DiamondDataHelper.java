/*
 * Loads a single diamond item by appending its id to the diamond URL and routing the reply through
 * DiamondDataCallback to a weak listener.
 */
package com.example.csmall.business.request;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.diamond.DiamondModel;

import java.lang.ref.WeakReference;

/***
 * 钻石所有数据管理者
 */
public class DiamondDataHelper {

	/**
	 * Shared reporter that DiamondDataCallback uses for failed requests.
	 */
	final static ReportManager errorHandler = ReportManager.getInstance();

	public static void loadDiamondData(String itemId, WeakReference<ResultListener<DiamondModel.Data>> weakRef) {
		String url = ApiUrls.diamondItemUrl + itemId;
		HttpHelper.get(url, new DiamondDataCallback(weakRef, url));
	}
	
}
