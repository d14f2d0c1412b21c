/*
 * Sends uploads through a new xUtils HttpUtils on each call instead of the Volley queue. It reuses
 * HttpHelper's uid append and the same offline check. No monitor record, headers or resolveUrl are
 * applied.
 */
package com.example.csmall.business.http;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.RequestParams;
import com.example.csmall.component.net.NetworkUtil;

public class UploadManager
{
	public static void upload(com.lidroid.xutils.http.client.HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<String> httpCallback)
	{
		// When offline, the callback fails with an empty message and nothing is sent.
		if (!NetworkUtil.isConnected())
		{
			httpCallback.onFailure(null, "");
			return;
		}

		url = HttpHelper.appendUid(url);
		// 日志中不输出查询参数（含 uid）
		int queryIndex = url.indexOf("?");
		Log.d("UploadManager", "url = " + (queryIndex > 0 ? url.substring(0, queryIndex) : url));
		HttpUtils client = new HttpUtils();
		client.send(method, url, params, httpCallback);
	}
}
