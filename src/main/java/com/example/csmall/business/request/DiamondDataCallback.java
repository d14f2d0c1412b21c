/*
 * Handles the reply for one diamond item requested by DiamondDataHelper and passes the parsed
 * DiamondModel data to the weak listener. On failure it tells the listener, using the given
 * message as the description, and also reports the request URL, exception and message through the
 * shared ReportManager.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.diamond.DiamondModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class DiamondDataCallback extends RequestCallBack<String> {
    final WeakReference reference;
    /**
     * Kept so failure reports can name the URL that failed.
     */
    final String requestUrl;

    DiamondDataCallback(WeakReference reference, String requestUrl) {
        this.reference = reference;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onFailure(HttpException exception, String responseBody) {
        CallbackNotifier.notifyFailure(reference, 0, responseBody);
        DiamondDataHelper.errorHandler.reportError(requestUrl, exception,
                responseBody);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (UiHelper.isSuccess(responseInfo.result)) {
            Gson gson = new Gson();
            DiamondModel diamondModel =
                    gson.fromJson(responseInfo.result, DiamondModel.class);
            CallbackNotifier.notifySuccess(reference, diamondModel.data, false);
        } else {
            // A reply marked unsuccessful is reported with a null exception and a fixed
            // logic-error message.
            this.onFailure(null, "后台逻辑错误");
        }
    }
}
