/*
 * Parses the store-information reply into a SurpriseModel and delivers the whole model to the weak
 * listener. Network errors are logged and reported with a fixed network-layer text. A reply marked
 * unsuccessful passes its raw body to the listener as the description.
 */
package com.example.csmall.business.request;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.mall.SurpriseModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class SurpriseDataCallback extends RequestCallBack<String> {
    final WeakReference reference;

    SurpriseDataCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override 
    public void onFailure(HttpException exception, String responseBody) {
        AppLog.error("SurpriseDataHelper", responseBody, exception);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override 
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A response that does not count as successful reaches the listener as a failure.
        if (UiHelper.isSuccess(responseInfo.result)) {
            Gson gson = new Gson();
            SurpriseModel surpriseModel = gson.fromJson(responseInfo.result,
                    SurpriseModel.class);
            // The full reply body is also written to the Android log at info level.
            Log.i("SurpriseDataHelper", "门店信息：" + responseInfo.result);

            CallbackNotifier.notifySuccess(reference, surpriseModel, false);
        } else {
            // Unlike the network path, the description here is the server's raw body rather than a
            // fixed text.
            CallbackNotifier.notifyFailure(reference, 0, responseInfo.result);
        }
    }
}
