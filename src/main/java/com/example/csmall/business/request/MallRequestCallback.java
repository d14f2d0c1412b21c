/*
 * Handles a mall data response for a listener held strongly: a background thread caches the body
 * by dataType while the raw string goes to the listener as non-cached data.
 */
package com.example.csmall.business.request;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.AppLog;

final class MallRequestCallback extends RequestCallBack<String>{
    final ResultListener callback;
    final String  url;
    final int dataType;

    MallRequestCallback(ResultListener callback, String url, int type) {
        this.callback = callback;
        this.url = url;
        this.dataType = type;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Network errors reach the listener as code -1 with a fixed message.
        callback.onError(-1, "网络问题");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.d("MallDataHelper","onSuccess url = " + url);

        try {
            // cache the response in the background
            new Thread(new MallRequestParseTask(this, responseInfo)).start();
            callback.onResult(false, responseInfo.result);
        } catch (Exception e) {
            // An exception while starting the thread or inside onResult is routed to onFailure, so
            // the listener may see onError after onResult.
            onFailure(null, "数据失败");
            AppLog.logError("MallDataHelper", "", e);
        }
    }
}
