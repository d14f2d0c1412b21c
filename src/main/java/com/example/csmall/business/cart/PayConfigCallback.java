/*
 * Parses the checkout payment configuration for a plain, strongly held ResultListener. Accepted
 * bodies yield PayConfig.data. Rejected bodies, JSON syntax errors and null results all end in
 * onError with code 0 and the same message.
 */
package com.example.csmall.business.cart;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.PayConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class PayConfigCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final ResultListener callback;

    PayConfigCallback(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The null check here lets a request finish without a listener when the network fails.
        if (callback != null) {
            callback.onError(0, "网络失败");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (UiHelper.isSuccess(responseInfo.result)) {
            Gson gson = new Gson();
            try {
                // If fromJson returns null, reading result.data throws NullPointerException. That
                // exception is caught below and reported like a syntax error.
                PayConfig result = gson.fromJson(responseInfo.result, PayConfig.class);
                callback.onResult(false, result.data);
            } catch (JsonSyntaxException jsonError) {
                AppLog.error("PayDataHelper",jsonError);
                callback.onError(0, "json解释失败");
            } catch(NullPointerException nullError){
                AppLog.error("PayDataHelper",nullError);
                callback.onError(0, "json解释失败");
            }
        } else {
            callback.onError(0, "json解释失败");
        }
    }

}
