// Stands in for com.lib.http's RequestParams: form fields of one request.
package com.lib.http.client;

public class RequestParams extends com.lidroid.xutils.http.RequestParams {
    public void addParam(String name, String value) {
        addBodyParameter(name, value);
    }
}
