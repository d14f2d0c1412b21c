/*
 * Eager singleton holding one Volley RequestQueue built from the application context and started
 * in the constructor. addRequest only enqueues.
 */
package com.example.csmall.business.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.csmall.MyApplication;

/**
 * 单例，持有并启动请求队列
 */
public class RequestQueueManager {
	private static final RequestQueueManager instance = new RequestQueueManager();
	/**
	 * Created when the class is first loaded, using whatever MyApplication.getInstance() returns
	 * at that moment.
	 */
	RequestQueue requestQueue = Volley.newRequestQueue(MyApplication.getInstance());

	private RequestQueueManager() {
		requestQueue.start();
	}

	public static RequestQueueManager getInstance() {
		return instance;
	}

	public void addRequest(Request req) {
		requestQueue.add(req);
	}
}
