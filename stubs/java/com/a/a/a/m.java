// Stand-in for Volley's StringRequest under its shortened name: an o (com.android.volley.Request,
// volley 1.2.1) answering the body as text in the charset its headers give.
package com.a.a.a;

import com.a.a.o;
import com.a.a.u;
import com.a.a.v;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

public class m extends o<String> {
    private final v<String> listener;

    public m(int method, String url, v<String> listener, u errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
