/*
 * Handles the reply to CrowdFundDataLoader.loadCrowdFundDetail and passes only the data of the
 * parsed CrowdFundDetailModel to the listener through CallbackNotifier.
 */
package com.example.csmall.business.mall;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.mall.CrowdFundDetailModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;

final class CrowdFundCallback extends RequestCallBack<String> {

    final WeakReference reference;

    CrowdFundCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The message argument is ignored, so every failure path here, including rejected and
        // unparsable bodies, reaches the listener as code 0 with the same fixed message.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        if (UiHelper.isSuccess(response.result)) {
            Gson gson = new Gson();
            CrowdFundDetailModel model;
            try {
                model = gson.fromJson(response.result, CrowdFundDetailModel.class);
            } catch (JsonSyntaxException ex) {
                onFailure(null, "后台代码逻辑错误");
                // Returning here keeps a parse failure from also reaching the success call below.
                return;
            }
            CallbackNotifier.notifySuccess(reference, model.data, false);
        } else {
            onFailure(null, "后台代码逻辑错误");
        }
    }
}
