// Stands in for xUtils 2's ResponseInfo (com.lidroid.xutils.http.ResponseInfo): the result of one request.
package com.b.a.c;

public class i<T> {
    public final T a;

    public i(Object response, T result, boolean fromCache) {
        a = result;
    }
}
