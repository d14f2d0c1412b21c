// Stands in for the com.lib.http HTTP client, on the same engine as the xUtils-style kit (com.b.a.a_2).
package com.lib.http;

import com.b.a.a_2;
import com.lib.http.client.RequestParams;
import com.lib.http.client.callback.HttpCallback;
import com.lib.http.client.method.HttpMethod;

public class HttpClient2 extends a_2 {
    public HttpClient2(int timeout) {
        super(timeout);
    }

    public void setCacheExpiry(long expiry) {
        b(expiry);
    }

    public <T> void send(HttpMethod method, String url, RequestParams params, HttpCallback<T> callback) {
        a(com.b.a.c.b.d.valueOf(method.name()), url, params, callback);
    }
}
