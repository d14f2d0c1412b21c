/*
 * Handles the reply to a crowd-funding add-to-cart request for a ForegroundListener held weakly.
 * Failures go out through ListenerDispatcher with code 0. On an accepted body, the listener is
 * dispatched before the cart token is parsed and stored.
 */
package com.example.csmall.business.cart;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;
import com.example.csmall.model.cart.CartListModel;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.ref.WeakReference;

final class CartCrowdFundSpecCallback extends RequestCallBack<String>{
    final WeakReference reference;

    CartCrowdFundSpecCallback(WeakReference callback) {
        reference = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ListenerDispatcher.dispatchFailure(reference, 0, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.debug("CartHelper", "onSuccess");
        if (UiHelper.isSuccess(responseInfo.result)) {
            // The listener is notified first. The body is then parsed only so that its token can
            // be passed to CartHelper.saveCartToken.
            ListenerDispatcher.dispatchForeground(reference);
            Gson gson = new Gson();
            CartListModel result = gson.fromJson(responseInfo.result, CartListModel.class);
            CartHelper.saveCartToken(result);
        } else {
            // The raw server body is appended to the message the listener receives.
            onFailure(null, "逻辑错误:" + responseInfo.result);
        }
    }
}
