// Stands in for com.lib.http's HttpCallback: the answer to one request, on the main thread.
package com.lib.http.client.callback;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.lib.http.client.HttpResponse;
import com.lib.http.exception.HttpException;

public abstract class HttpCallback<T> extends d<T> {
    public abstract void onSuccess(HttpResponse<T> response);

    public abstract void onFailure(HttpException exception, String msg);

    @Override
    public final void a(i<T> response) {
        onSuccess(new HttpResponse<T>(response.a));
    }

    @Override
    public final void a(b_2 error, String msg) {
        onFailure(new HttpException(error), msg);
    }
}
