package com.example.csmall.business.http;

import android.util.Log;

import com.b.a.a_2;
import com.b.a.c.a.d;
import com.b.a.c.g;
import com.example.csmall.component.net.NetworkUtil;

public class UploadManager
{
	public static void upload(com.b.a.c.b.d method, String url, g params, d<String> httpCallback)
	{
		if (!NetworkUtil.isConnected())
		{
			httpCallback.a(null, "");
			return;
		}

		url = HttpHelper.appendUid(url);
		// 日志中不输出查询参数（含 uid）
		int queryIndex = url.indexOf("?");
		Log.d("UploadManager", "url = " + (queryIndex > 0 ? url.substring(0, queryIndex) : url));
		a_2 client = new a_2();
		client.a(method, url, params, httpCallback);
	}
}
