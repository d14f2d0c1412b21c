/*
 * Handles the logistics query response: a body that passes UiHelper.isSuccess is parsed with Gson,
 * and only its data part reaches the weak listener. Network errors and rejected bodies report
 * failures with code 0.
 */
package com.example.csmall.business.request;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.order.LogisticsInfoModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class LogisticsCallback extends RequestCallBack<String>{
    final WeakReference callback;

    LogisticsCallback(WeakReference callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AppLog.logError("LogisticsInfoDataHelper", s, e);

        // The listener gets a fixed message; the library's message and the exception go only to
        // the log.
        CallbackNotifier.notifyFailure(callback, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // A response that fails isSuccess reports a failure to the listener.
        if (UiHelper.isSuccess(result)) {
            Gson gson = new Gson();
            LogisticsInfoModel model = gson.fromJson(result, LogisticsInfoModel.class);
            Log.i("LogisticsInfoDataHelper", "物流信息：" + result);
            // The listener receives model.data rather than the whole model, matching the
            // LogisticsInfoModel.Data type that the request declares.
            CallbackNotifier.notifySuccess(callback , model.data, false);
        } else {
            CallbackNotifier.notifyFailure(callback, 0, "查询失败");
        }
    }
}
