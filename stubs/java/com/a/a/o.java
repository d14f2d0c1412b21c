// Stand-in for Volley's Request under its shortened name; hands on to
// com.android.volley.Request (volley 1.2.1).
package com.a.a;

import com.android.volley.Request;

public abstract class o<T> extends Request<T> {

    public o(int method, String url, u errorListener) {
        super(method, url, errorListener);
    }
}
