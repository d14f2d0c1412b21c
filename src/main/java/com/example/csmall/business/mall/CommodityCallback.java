/*
 * Handles the product-detail reply from CommodityDataLoader.loadCommodity. It delivers the parsed
 * data to the listener and then stores its images under the same codeServer.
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
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;

final class CommodityCallback extends RequestCallBack<String> {

    final WeakReference reference;
    /**
     * The product code the request was made for; it becomes the key of the stored image rows.
     */
    final String codeServer;

    CommodityCallback(WeakReference reference, String codeServer) {
        this.reference = reference;
        this.codeServer = codeServer;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AppLog.logError("CommodityDataHelper", s, e);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        if (UiHelper.isSuccess(response.result)) {
            Gson gson = new Gson();
            try {
                CommodityModel model = gson.fromJson(response.result, CommodityModel.class);
                // The listener is notified before the images are saved, so the database write
                // happens after the caller already has the data.
                CallbackNotifier.notifySuccess(reference, model.data, false);
                // 保存图片地址信息
                CommodityDataLoader.saveImageInfos(model.data.images, codeServer);
            } catch (JsonSyntaxException e) {
                CallbackNotifier.notifyFailure(reference, 0, "json解析失败");
            }
        } else {
            // Going through onFailure logs this text with a null exception, while the listener
            // still receives the generic network message with code 0.
            onFailure(null, "后台代码逻辑错误");
        }
    }
}
