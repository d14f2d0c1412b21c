package com.example.csmall.business.cart;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.cart.CartListModel;
import com.google.gson.Gson;
import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;

import java.lang.ref.WeakReference;

/**
 * Used by addSpecToCart. The kept spec is used only to tag error reports.
 */
final class CartSpecRetryCallback extends d<String> {
    final WeakReference reference;
    final CartSpecParam spec;

    CartSpecRetryCallback(WeakReference callback, CartSpecParam param) {
        reference = callback;
        spec = param;
    }

    @Override
    public void a(b_2 error, String msg) {
        // A null error means the server answered but rejected the request, so it is logged as a
        // warning. Otherwise it is logged as an error together with error.a().
        if (error == null)
            AppLog.warn("CartHelper", msg);
        else
            AppLog.error("CartHelper", msg + " ,code:" + error.a(), error);
        ListenerDispatcher.dispatchFailure(reference, 0, msg);
    }

    @Override
    public void a(i<String> responseInfo) {
        AppLog.debug("CartHelper", "onSuccess");
        if (UiHelper.isSuccess(responseInfo.a)) {
            ListenerDispatcher.dispatchForeground(reference);
            Gson gson = new Gson();
            CartListModel result = gson.fromJson(responseInfo.a, CartListModel.class);
            CartHelper.saveCartToken(result);
        } else {
            a(null, "逻辑错误:" + responseInfo.a);
            // Sent after the failure is dispatched. The report reads specId, a colon, then the raw
            // body.
            ReportManager.getInstance().reportErrorMessage("CartHelper", spec.specId + ":" + responseInfo.a);
        }
    }
}
