// Stands in for xUtils 2's RequestCallBack (com.lidroid.xutils.http.callback.RequestCallBack): called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    public abstract void onSuccess(ResponseInfo<T> response);

    public abstract void onFailure(HttpException error, String msg);

    /** Progress of a download. */
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
