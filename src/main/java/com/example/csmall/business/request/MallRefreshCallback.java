package com.example.csmall.business.request;

import android.util.Log;

import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;
import com.example.csmall.AppLog;

import java.lang.ref.WeakReference;

/**
 * Failures report code -1; an exception while handling success reports -2.
 */
final class MallRefreshCallback extends d<String>{
    final String url;
    final WeakReference callback;
    final int dataType;

    MallRefreshCallback(String url, WeakReference callback, int dataType) {
        this.url = url;
        this.callback = callback;
        this.dataType = dataType;
    }

    @Override
    public void a(b_2 e, String s) {
        Log.d("MallDataHelper","onFailure url = " + url);
        AppLog.logError("MallDataHelper", s, e);

        CallbackNotifier.notifyFailure(callback, -1, "网络问题");
    }

    @Override
    public void a(i<String> responseInfo) {
        Log.d("MallDataHelper","onSuccess url = " + url);
        try {
            // The cache write runs on its own thread, so notifying the listener never waits for
            // file output.
            new Thread(new MallRefreshParseTask(this, responseInfo)).start();
            CallbackNotifier.notifySuccess(callback, responseInfo.a , false);
        } catch (Exception e) {
            CallbackNotifier.notifyFailure(callback, -2, "数据失败");
            AppLog.logError("MallDataHelper", "", e);
        }
    }
}
