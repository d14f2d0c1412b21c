/*
 * Handles a mall data response on the weak-reference path: on success it starts a thread that
 * writes the body to the cache for dataType and passes the raw body to the listener at once. On a
 * network failure it reports code -1.
 */
package com.example.csmall.business.request;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.AppLog;

import java.lang.ref.WeakReference;

final class MallRefreshCallback extends RequestCallBack<String>{
    final String url;
    final WeakReference callback;
    final int dataType;

    MallRefreshCallback(String url, WeakReference callback, int dataType) {
        this.url = url;
        this.callback = callback;
        this.dataType = dataType;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Log.d("MallDataHelper","onFailure url = " + url);
        AppLog.logError("MallDataHelper", s, e);

        CallbackNotifier.notifyFailure(callback, -1, "网络问题");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.d("MallDataHelper","onSuccess url = " + url);
        try {
            // The cache write runs alongside delivery, so the listener cannot assume the file is
            // updated yet.
            new Thread(new MallRefreshParseTask(this, responseInfo)).start();
            CallbackNotifier.notifySuccess(callback, responseInfo.result , false);
        } catch (Exception e) {
            // Code -2 marks an exception while starting the thread or notifying.
            CallbackNotifier.notifyFailure(callback, -2, "数据失败");
            AppLog.logError("MallDataHelper", "", e);
        }
    }
}
