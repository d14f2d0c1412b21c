/*
 * Handles the reply to LiveAdvanceLoader.loadUpcomingLive. A body that passes UiHelper.isSuccess
 * is parsed into a LiveListModel and delivered through CallbackNotifier. A transport failure is
 * logged before it is reported.
 */
package com.example.csmall.business.live;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.live.LiveListModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class AdvanceCallback extends RequestCallBack<String> {

    final WeakReference reference;

    AdvanceCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AppLog.logError("AdvanceDataHelper", s, e);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // A body failing UiHelper.isSuccess is not parsed and is reported as a failure.
        if (UiHelper.isSuccess(response.result)) {
            Gson gson = new Gson();
            LiveListModel model = gson.fromJson(response.result, LiveListModel.class);
            Log.i("AdvanceDataHelper", "下期预告：" + response.result);
            CallbackNotifier.notifySuccess(reference, model, false);
        } else {
            // This rejection uses the same code 0 and message as a transport failure, so the
            // listener cannot tell the two apart. Only onFailure writes to the error log.
            CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
        }
    }
}
