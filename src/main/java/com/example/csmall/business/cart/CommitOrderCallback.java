/*
 * Handles the response to a checkout request from CartHelper.commitOrderToUrl. On an accepted
 * body, the CommitOrderResult data goes to the weakly held listener. Network errors and rejected
 * bodies both reach the listener through onFailure.
 */
package com.example.csmall.business.cart;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.cart.CommitOrderResult;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.ref.WeakReference;

final class CommitOrderCallback extends RequestCallBack<String> {
    final WeakReference reference;

    CommitOrderCallback(WeakReference callback) {
        reference = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A rejected body reaches here with a null error, so only the message is logged.
        AppLog.error("CartHelper", msg, error);
        // The incoming msg is not forwarded, so every failure reaches the listener as "网络层错误" with
        // code 0.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.d("CartHelper", "responseInfo.result:" + responseInfo.result);
        if (UiHelper.isSuccess(responseInfo.result)) {
            Gson gson = new Gson();
            CommitOrderResult result = gson.fromJson(responseInfo.result, CommitOrderResult.class);
            // The listener receives only result.data, with the flag false.
            CallbackNotifier.notifySuccess(reference, result.data, false);
        } else {
            onFailure(null, "后台代码逻辑错误");
        }
    }
}
