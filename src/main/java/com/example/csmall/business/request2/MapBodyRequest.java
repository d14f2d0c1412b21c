package com.example.csmall.business.request2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.csmall.business.http.HttpHelper;

import java.util.Map;

/**
 * Sends params as a form body (none when params is null), with the app's common headers.
 */
public class MapBodyRequest extends StringRequest {
    private final Map<String, String> params;

    public MapBodyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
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
