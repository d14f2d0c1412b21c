/*
 * Parses cart list responses for the load, sync and count-update calls in CartHelper. On an
 * accepted body, the listener gets the data field and the returned token is saved. Every failure
 * path ends in onFailure.
 */
package com.example.csmall.business.cart;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CartListModel;
import com.example.csmall.model.cart.CartResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.ref.WeakReference;

class CartResultCallback extends RequestCallBack<String> {
    private final WeakReference<ResultListener<CartResult>> reference;

    public CartResultCallback(WeakReference<ResultListener<CartResult>> callback) {
        reference = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The msg argument is not forwarded, so network errors, rejected bodies and parse errors
        // all reach the listener as "网络层错误" with code 0.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (UiHelper.isSuccess(responseInfo.result)) {
            Gson gson = new Gson();
            try {
                CartListModel result = gson.fromJson(responseInfo.result, CartListModel.class);
                // The listener is notified before the token is saved. A JSON syntax error skips
                // both steps.
                CallbackNotifier.notifySuccess(reference, result.data, false);
                CartHelper.saveCartToken(result);
            } catch (JsonSyntaxException jsonError) {
                AppLog.error("CartHelper", jsonError);
                onFailure(null, "后台代码逻辑错误");
            }
        } else {
            // A body that UiHelper.isSuccess rejects is treated the same as a parse failure.
            onFailure(null, "后台代码逻辑错误");
        }
    }
}
