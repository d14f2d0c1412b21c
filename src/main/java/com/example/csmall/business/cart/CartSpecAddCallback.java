/*
 * Handles the reply to a diy add-to-cart request for a weakly held ForegroundListener. Failures
 * are dispatched with code 0. An accepted body dispatches the listener first and then saves the
 * token parsed from the body.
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

final class CartSpecAddCallback extends RequestCallBack<String> {
    final WeakReference reference;

    CartSpecAddCallback(WeakReference callback) {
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
            // The listener hears of success before the body is parsed for its token.
            ListenerDispatcher.dispatchForeground(reference);
            Gson gson = new Gson();
            CartListModel result = gson.fromJson(responseInfo.result, CartListModel.class);
            CartHelper.saveCartToken(result);
        } else {
            // The message passed on contains the raw response body after the prefix.
            onFailure(null, "逻辑错误:" + responseInfo.result);
        }
    }
}
