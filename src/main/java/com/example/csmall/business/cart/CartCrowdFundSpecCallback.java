package com.example.csmall.business.cart;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;
import com.example.csmall.model.cart.CartListModel;
import com.google.gson.Gson;
import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;

import java.lang.ref.WeakReference;

/**
 * Handles crowd-fund order cart adds. The listener gets a foreground signal only.
 */
final class CartCrowdFundSpecCallback extends d<String>{
    final WeakReference reference;

    CartCrowdFundSpecCallback(WeakReference callback) {
        reference = callback;
    }

    @Override
    public void a(b_2 error, String msg) {
        ListenerDispatcher.dispatchFailure(reference, 0, msg);
    }

    @Override
    public void a(i<String> responseInfo) {
        AppLog.debug("CartHelper", "onSuccess");
        if (UiHelper.isSuccess(responseInfo.a)) {
            // The listener runs before parsing, so the token is stored after it has been notified.
            ListenerDispatcher.dispatchForeground(reference);
            Gson gson = new Gson();
            CartListModel result = gson.fromJson(responseInfo.a, CartListModel.class);
            CartHelper.saveCartToken(result);
        } else {
            // A rejected answer passes its raw body on as the failure message.
            a(null, "逻辑错误:" + responseInfo.a);
        }
    }
}
