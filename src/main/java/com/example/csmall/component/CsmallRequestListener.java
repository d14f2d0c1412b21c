/*
 * Adapts an HTTP string request callback to a weakly held ForegroundListener. Transport failures
 * and responses whose body fails UiHelper.isSuccess both end as onFailure with code 0. Successful
 * responses call onForeground.
 */
package com.example.csmall.component;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;

import java.lang.ref.WeakReference;

public class CsmallRequestListener extends RequestCallBack<String> {

    private final WeakReference<ForegroundListener> listener;

    public CsmallRequestListener(WeakReference<ForegroundListener> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(HttpException cause, String msg) {
        AppLog.warn("CsmallAsyncListner", msg);
        ListenerDispatcher.dispatchFailure(listener, 0, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> objectResponse) {
        if(UiHelper.isSuccess(objectResponse.result)) {
            ListenerDispatcher.dispatchForeground(listener);
        } else {
            // A null exception is passed, which is fine because onFailure uses only the message,
            // so the listener gets code 0 and this fixed text.
            onFailure(null, "后台代码逻辑错误");
        }
    }
}
