/*
 * Handles the reply to GlobalDataLoader.loadProductPage. A transport failure is logged and
 * reported with code 0. A body that passes UiHelper.isSuccess is parsed with Gson into a
 * ProductModel, logged, and passed to the listener through CallbackNotifier.
 */
package com.example.csmall.business.global;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.global.ProductModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class ProductDataCallback extends RequestCallBack<String> {

    final WeakReference reference;

    ProductDataCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AppLog.logError("GlobalDataHelper", s, e);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // A body failing UiHelper.isSuccess is reported to the listener as a failure.
        if (UiHelper.isSuccess(response.result)) {
            Gson gson = new Gson();
            ProductModel model = gson.fromJson(response.result, ProductModel.class);
            Log.i("GlobalDataHelper", "精选单品：" + response.result);
            CallbackNotifier.notifySuccess(reference, model, false);
        } else {
            // This path uses a different message from onFailure, so the listener can tell a
            // rejected body from a transport failure. The code is 0 in both cases.
            CallbackNotifier.notifyFailure(reference, 0, "服务器返回错误");
        }
    }
}
