// Stands in for the com.lib.http HTTP client, on the same engine as the xUtils-style kit (com.lidroid.xutils.HttpUtils).
package com.lib.http;

import com.lidroid.xutils.HttpUtils;
import com.lib.http.client.RequestParams;
import com.lib.http.client.callback.HttpCallback;
import com.lib.http.client.method.HttpMethod;

public class HttpClient2 extends HttpUtils {
    public HttpClient2(int timeout) {
        super(timeout);
    }

    public void setCacheExpiry(long expiry) {
        configCurrentHttpCacheExpiry(expiry);
    }

    public <T> void send(HttpMethod method, String url, RequestParams params, HttpCallback<T> callback) {
        send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.valueOf(method.name()), url, params, callback);
    }
}
