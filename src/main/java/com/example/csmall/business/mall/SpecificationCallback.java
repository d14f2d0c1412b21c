package com.example.csmall.business.mall;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.mall.CommodityModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * Parses the same CommodityModel reply as CommodityCallback but hands on only data.specification.
 */
final class SpecificationCallback extends d<String> {

    final WeakReference reference;

    SpecificationCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void a(b_2 e, String s) {
        AppLog.logError("CommodityDataHelper", s, e);
        // Failures report code 0 with the same message as the other callbacks.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void a(i<String> response) {
        // A body failing UiHelper.isSuccess is reported as a failure.
        if (UiHelper.isSuccess(response.a)) {
            Gson gson = new Gson();
            CommodityModel model = gson.fromJson(response.a, CommodityModel.class);
            CallbackNotifier.notifySuccess(reference, model.data.specification, false);
        } else {
            CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
        }
    }
}
