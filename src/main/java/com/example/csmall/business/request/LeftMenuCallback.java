/*
 * Receives the left menu JSON and checks it with UiHelper.isSuccess. A successful body is parsed
 * into a LeftMenuListModel with Gson and handed to the weak listener as non-cached data, while
 * network errors pass the library's message through.
 */
package com.example.csmall.business.request;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.LeftMenuListModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class LeftMenuCallback extends RequestCallBack<String>{
    /**
     * Held as a raw type, so the listener's type is not checked at compile time; it must accept a
     * LeftMenuListModel.
     */
    final WeakReference callback;

    LeftMenuCallback(WeakReference callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Every failure from this callback uses code 0.
        CallbackNotifier.notifyFailure(callback, 0, s);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The whole response body is logged before parsing.
        Log.d("MallDataHelper","arg0 RESULT = " + responseInfo.result);
        try {
            String result = responseInfo.result;
            // A non-success response is passed to the listener as a failure.
            if (UiHelper.isSuccess(result)) {
                Gson gson = new Gson();
                LeftMenuListModel model = gson.fromJson(result, LeftMenuListModel.class);
                CallbackNotifier.notifySuccess(callback, model, false);
            } else {
                CallbackNotifier.notifyFailure(callback, 0, "请求失败");
            }
        } catch (Exception e) {
            // Parse errors go to ReportManager and are passed to the listener as a failure.
            ReportManager.getInstance().reportException("解析失败", e);
            CallbackNotifier.notifyFailure(callback, 0, "解析失败");
        }
    }
}
