// Stands in for xUtils 2's ResponseInfo (com.lidroid.xutils.http.ResponseInfo): the result of one request.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(Object response, T result, boolean fromCache) {
        this.result = result;
    }
}
