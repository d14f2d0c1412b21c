/*
 * Adapts a raw JSON string listener to the banner list listener: the string is parsed into
 * MallTopData, and its data.popList is forwarded with the same fromCache flag, or a failure is
 * reported.
 */
package com.example.csmall.business.request;

import com.example.csmall.AppLog;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.MallTopData;

import java.lang.ref.WeakReference;

final class MallBannerCallback implements ResultListener<String> {
    final WeakReference callback;

    MallBannerCallback(WeakReference callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String errorMsg) {
        AppLog.logInfo("MallDataHelper", "onFailure:" + errorMsg);
        CallbackNotifier.notifyFailure(callback, code, errorMsg);
    }

    @Override
    public void onResult(boolean fromCache, String result) {
        AppLog.logInfo("MallDataHelper", "result:" + result);

        MallTopData to = JsonHelper.fromJson(result, MallTopData.class);

        // A null parse result or a false success flag becomes onError with code 0, which also logs
        // it.
        if (to != null && to.success) {
            CallbackNotifier.notifySuccess(callback, to.data.popList, fromCache);
        } else {
            onError(0, "解析失败");
        }
    }
}
