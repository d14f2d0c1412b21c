/*
 * Handles the home-page reply. It parses the body into HomeFragmentInfo, starts a background
 * thread that stores the data through HomeDataHelper, and passes the data to the weak listener. A
 * reply marked unsuccessful reports code 0, and any exception while parsing or notifying reports
 * code -2.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.HomeFragmentInfo;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class HomeDataCallback extends RequestCallBack<String> {
    final WeakReference reference;

    HomeDataCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        AppLog.error("HomeDataHelper", msg, error);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {

            // A response that does not count as successful is reported as a failure.
            if (UiHelper.isSuccess(responseInfo.result)) {

                Gson gson = new Gson();
                HomeFragmentInfo beans = gson.fromJson(responseInfo.result, HomeFragmentInfo.class);
                // 数据库存储快页面
                new Thread(new HomeDataTask(this, beans)).start();
                // The listener is notified without waiting for the save thread, so the cache write
                // may still be in progress.
                CallbackNotifier.notifySuccess(reference, beans.data, false);
            } else {
                CallbackNotifier.notifyFailure(reference, 0, "请求失败");
            }
        } catch (Exception e) {
            // Code -2 separates parse or processing errors from the code-0 rejected reply.
            CallbackNotifier.notifyFailure(reference, -2, "数据失败");
            AppLog.error("HomeDataHelper", "", e);
        }
    }

}
