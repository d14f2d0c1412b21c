/*
 * Handles the gift order POST response: a body that UiHelper.isSuccess accepts is dispatched as a
 * foreground event, while a network error, a rejected body or any exception while checking it is
 * dispatched as a failure with code 0.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;

import java.lang.ref.WeakReference;

final class GiftPostCallback extends RequestCallBack<String>{
    final WeakReference callback;

    GiftPostCallback(WeakReference callback){
        this.callback = callback;
    }


    @Override
    public void onFailure(HttpException e, String s) {
        ListenerDispatcher.dispatchFailure(callback, 0, s);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        System.out.println("TransitionGoodPost = " + result);

        try {
            UiHelper.getMessage(result);
            if (UiHelper.isSuccess(result)) {
                ListenerDispatcher.dispatchForeground(callback);
            }else {
                // Passing a null exception reuses onFailure, which reads only the message.
                onFailure(null, "数据解析失败");
            }
        }catch (Exception e) {
            onFailure(null, "数据解析失败");
            AppLog.logError("GiftDataHelper", e);
        }
    }
}
