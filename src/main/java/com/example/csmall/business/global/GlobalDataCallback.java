/*
 * Handles the reply to the request that GlobalDataLoader.loadGlobalData sends, and turns it into
 * one listener callback through CallbackNotifier. A transport failure is logged and reported as a
 * failure with code 0. A body that passes UiHelper.isSuccess is parsed with Gson into a
 * GlobalModel, logged, and delivered as a success.
 */
package com.example.csmall.business.global;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.global.GlobalModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class GlobalDataCallback extends RequestCallBack<String> {

    /**
     * Holds the listener reference supplied by the loader and passes it unchanged to
     * CallbackNotifier on every outcome.
     */
    final WeakReference reference;

    GlobalDataCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AppLog.logError("GlobalDataHelper", s, e);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // A body failing UiHelper.isSuccess is not parsed; it is reported to the listener as a
        // failure.
        if (UiHelper.isSuccess(response.result)) {
            Gson gson = new Gson();
            GlobalModel model = gson.fromJson(response.result, GlobalModel.class);
            Log.i("GlobalDataHelper", "全球购数据：" + response.result);
            CallbackNotifier.notifySuccess(reference, model, false);
        } else {
            CallbackNotifier.notifyFailure(reference, 0, "请求失败");
        }
    }
}
