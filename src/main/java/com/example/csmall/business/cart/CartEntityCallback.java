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
 * Handles batch-add replies. The listener gets only a foreground signal and no data.
 */
final class CartEntityCallback extends d<String> {
    final WeakReference reference;

    CartEntityCallback(WeakReference callback) {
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
            // The listener is notified before the body is parsed, so the token is saved after the
            // listener has already run.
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
