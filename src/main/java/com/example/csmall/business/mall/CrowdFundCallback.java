package com.example.csmall.business.mall;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.mall.CrowdFundDetailModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;

final class CrowdFundCallback extends d<String> {

    final WeakReference reference;

    CrowdFundCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void a(b_2 e, String s) {
        // Nothing is logged here; the listener only gets code 0 and the message.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void a(i<String> response) {
        if (UiHelper.isSuccess(response.a)) {
            Gson gson = new Gson();
            CrowdFundDetailModel model;
            try {
                model = gson.fromJson(response.a, CrowdFundDetailModel.class);
            } catch (JsonSyntaxException ex) {
                a(null, "后台代码逻辑错误");
                return;
            }
            CallbackNotifier.notifySuccess(reference, model.data, false);
        } else {
            // A body failing UiHelper.isSuccess is routed into the failure handler with a null
            // first argument. The listener then gets code 0 and the network-layer message, not
            // this text.
            a(null, "后台代码逻辑错误");
        }
    }
}
