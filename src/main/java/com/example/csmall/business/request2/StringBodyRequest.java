/*
 * Replaces StringRequest's form encoding: the content type, body bytes and headers overrides send
 * the given JSON text as UTF-8 with the shared headers.
 */
package com.example.csmall.business.request2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.csmall.business.http.HttpHelper;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Sends body, a JSON text, as the request body, with the app's common headers.
 */
public class StringBodyRequest extends StringRequest {
    private final String body;

    public StringBodyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        // The declared charset matches the bytes getBody produces.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // body must be non-null; it is encoded again on each call.
        return body.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Map<String, String> getHeaders() {
        return HttpHelper.buildHeaders();
    }
}
