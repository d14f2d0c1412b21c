// Stands in for com.lib.http's RequestParams: form fields of one request.
package com.lib.http.client;

import com.b.a.c.g;

public class RequestParams extends g {
    public void addParam(String name, String value) {
        a(name, value);
    }
}
