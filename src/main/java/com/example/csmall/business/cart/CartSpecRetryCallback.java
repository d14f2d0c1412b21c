/*
 * Handles the reply to a regular add-to-cart or direct-checkout request. It notifies a weakly held
 * ForegroundListener and keeps the submitted CartSpecParam so that rejected replies can be
 * reported with their specId. Accepted bodies dispatch the listener and then store the returned
 * token.
 */
package com.example.csmall.business.cart;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.cart.CartListModel;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.ref.WeakReference;

final class CartSpecRetryCallback extends RequestCallBack<String> {
    final WeakReference reference;
    final CartSpecParam spec;

    CartSpecRetryCallback(WeakReference callback, CartSpecParam param) {
        reference = callback;
        spec = param;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A null error means the server answered but rejected the request, so it is logged as a
        // warning. Otherwise it is logged as an error together with error.getExceptionCode().
        if (error == null)
            AppLog.warn("CartHelper", msg);
        else
            AppLog.error("CartHelper", msg + " ,code:" + error.getExceptionCode(), error);
        // Both cases report code 0 and pass the message through unchanged.
        ListenerDispatcher.dispatchFailure(reference, 0, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.debug("CartHelper", "onSuccess");
        if (UiHelper.isSuccess(responseInfo.result)) {
            // Dispatch happens before parsing, so the listener is notified even before the token
            // is saved.
            ListenerDispatcher.dispatchForeground(reference);
            Gson gson = new Gson();
            CartListModel result = gson.fromJson(responseInfo.result, CartListModel.class);
            CartHelper.saveCartToken(result);
        } else {
            // Rejected bodies take the warning path of onFailure, because the error is null. They
            // are then also sent to ReportManager as "specId:body". addSpecToCart never creates
            // this callback with a null param.
            onFailure(null, "逻辑错误:" + responseInfo.result);
            ReportManager.getInstance().reportErrorMessage("CartHelper", spec.specId + ":" + responseInfo.result);
        }
    }
}
