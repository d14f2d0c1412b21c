/*
 * Handles the reply to CommodityDataLoader.loadSpecification, which requests the same product URL
 * as loadCommodity but delivers only the specification part of the parsed CommodityModel.
 */
package com.example.csmall.business.mall;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.mall.CommodityModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class SpecificationCallback extends RequestCallBack<String> {

    final WeakReference reference;

    SpecificationCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AppLog.logError("CommodityDataHelper", s, e);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // A body failing UiHelper.isSuccess is reported as a failure.
        if (UiHelper.isSuccess(response.result)) {
            Gson gson = new Gson();
            CommodityModel model = gson.fromJson(response.result, CommodityModel.class);
            // The listener receives model.data.specification, and unlike CommodityCallback, no
            // image rows are saved from this response.
            CallbackNotifier.notifySuccess(reference, model.data.specification, false);
        } else {
            // Reported with the same code and message as a transport failure, but no error log
            // entry is written.
            CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
        }
    }
}
