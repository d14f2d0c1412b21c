/*
 * Turns the response of a payment-data request into an AliPayData result for a plain
 * ResultListener. Unlike the WeakReference-based cart callbacks, it holds the listener strongly.
 * Failures and rejected bodies reach onError with code 0. Successful bodies are parsed with Gson,
 * and only their data part is handed on.
 */
package com.example.csmall.business.cart;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.AliPayData;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class AliPayDataCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>{
    /**
     * Held strongly, so the listener stays reachable until the request finishes. It must be
     * non-null, because neither callback method checks it.
     */
    final ResultListener callback;

    AliPayDataCallback(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.d("PayDataHelper", "exception = " + error+"  msg = "+msg);
        AppLog.error("PayDataHelper",msg,error);
        // The network error is only logged; the listener receives just msg, with code 0.
        callback.onError(0, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        UiHelper.getMessage(responseInfo.result);
        AppLog.error("alipay = "+responseInfo.result);
        Log.d("PayDataHelper", "ONSUCESS = " + responseInfo.result);
        // Any exception ends in onError, including one thrown inside onResult. In that case the
        // listener is called twice.
        try {
            if (UiHelper.isSuccess(responseInfo.result)) {
                Gson gson = new Gson();
                // Only bodies accepted by UiHelper.isSuccess get here. The whole body is parsed,
                // but only its data field is passed to onResult, together with the flag false.
                AliPayData aliPayData = gson.fromJson(responseInfo.result, AliPayData.class);
                callback.onResult(false, aliPayData.data);

            } else {
                callback.onError(0, "json解释失败");
            }
        } catch (Exception e) {
            AppLog.error("PayDataHelper","",e);
            callback.onError(0, "json解释失败");
        }
    }
}
