package com.example.csmall.business.request;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.diamond.DiamondModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class DiamondDataCallback extends d<String> {
    final WeakReference reference;
    /**
     * Kept so that reported failures name the request.
     */
    final String requestUrl;

    DiamondDataCallback(WeakReference reference, String requestUrl) {
        this.reference = reference;
        this.requestUrl = requestUrl;
    }

    @Override
    public void a(b_2 exception, String responseBody) {
        // The listener gets the response body as its description, with code 0.
        CallbackNotifier.notifyFailure(reference, 0, responseBody);
        DiamondDataHelper.errorHandler.reportError(requestUrl, exception,
                responseBody);
    }

    @Override
    public void a(i<String> responseInfo) {
        if (UiHelper.isSuccess(responseInfo.a)) {
            Gson gson = new Gson();
            DiamondModel diamondModel =
                    gson.fromJson(responseInfo.a, DiamondModel.class);
            CallbackNotifier.notifySuccess(reference, diamondModel.data, false);
        } else {
            // Goes through the failure path with a null exception, so the URL is reported as well.
            this.a(null, "后台逻辑错误");
        }
    }
}
