// Stand-in for Volley's Response.ErrorListener under its shortened name; a
// com.android.volley.Response.ErrorListener (volley 1.2.1) whose onErrorResponse calls a(error).
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface u extends Response.ErrorListener {

    /** onErrorResponse */
    void a(aa error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(error instanceof aa ? (aa) error : new aa(error));
    }
}
