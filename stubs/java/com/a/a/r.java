// Stand-in for Volley's RequestQueue under its shortened name; hands on to
// com.android.volley.RequestQueue (volley 1.2.1).
package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

public class r extends RequestQueue {

    public r(Cache cache, Network network) {
        super(cache, network);
    }

    /** start */
    public void a() {
        start();
    }

    /** add */
    public <T> o<T> a(o<T> request) {
        add(request);
        return request;
    }
}
