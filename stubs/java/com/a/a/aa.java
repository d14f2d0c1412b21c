// Stand-in for Volley's VolleyError under its shortened name; a com.android.volley.VolleyError
// (volley 1.2.1) whose field a holds the network response's status code as a.a.
package com.a.a;

import com.android.volley.VolleyError;

public class aa extends VolleyError {

    /** networkResponse, null when no answer came */
    public final Status a;

    public aa(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
        a = cause.networkResponse == null ? null : new Status(cause.networkResponse.statusCode);
    }

    /** The network response as the code reads it: a = statusCode. */
    public static class Status {
        public final int a;

        Status(int statusCode) {
            a = statusCode;
        }
    }
}
