// Stand-in for Volley's Response.Listener under its shortened name; a
// com.android.volley.Response.Listener (volley 1.2.1) whose onResponse calls a(response).
package com.a.a;

import com.android.volley.Response;

public interface v<T> extends Response.Listener<T> {

    /** onResponse */
    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
