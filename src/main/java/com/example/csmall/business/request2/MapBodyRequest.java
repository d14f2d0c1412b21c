package com.example.csmall.business.request2;

import com.a.a.a.m;
import com.a.a.u;
import com.a.a.v;
import com.example.csmall.business.http.HttpHelper;

import java.util.Map;

/**
 * Sends params as a form body (none when params is null), with the app's common headers.
 */
public class MapBodyRequest extends m {
    private final Map<String, String> params;

    public MapBodyRequest(int method, String url, v<String> listener, u errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return HttpHelper.buildHeaders();
    }
}
