package com.example.csmall.business.http;

import com.a.a.a.n;
import com.a.a.o;
import com.a.a.r;
import com.example.csmall.MyApplication;

/**
 * 单例，持有并启动请求队列
 */
public class RequestQueueManager {
	private static final RequestQueueManager instance = new RequestQueueManager();
	r requestQueue = n.a(MyApplication.getInstance());

	private RequestQueueManager() {
		requestQueue.a();
	}

	public static RequestQueueManager getInstance() {
		return instance;
	}

	public void addRequest(o req) {
		requestQueue.a(req);
	}
}
