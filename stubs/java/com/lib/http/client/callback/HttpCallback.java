// Stands in for com.lib.http's HttpCallback: the answer to one request, on the main thread.
package com.lib.http.client.callback;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.lib.http.client.HttpResponse;
import com.lib.http.exception.HttpException;

public abstract class HttpCallback<T> extends RequestCallBack<T> {
    public abstract void onSuccess(HttpResponse<T> response);

    public abstract void onFailure(HttpException exception, String msg);

    @Override
    public final void onSuccess(ResponseInfo<T> response) {
        onSuccess(new HttpResponse<T>(response.result));
    }

    @Override
    public final void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        onFailure(new HttpException(error), msg);
    }
}
