package com.example.csmall.business.request;

import android.util.Log;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.mall.SurpriseModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class SurpriseDataCallback extends d<String> {
    final WeakReference reference;

    SurpriseDataCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override 
    public void a(b_2 exception, String responseBody) {
        AppLog.error("SurpriseDataHelper", responseBody, exception);
        // Network failures reach the listener as code 0, with a fixed message.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override 
    public void a(i<String> responseInfo) {
        // A response that does not count as successful reaches the listener as a failure.
        if (UiHelper.isSuccess(responseInfo.a)) {
            Gson gson = new Gson();
            SurpriseModel surpriseModel = gson.fromJson(responseInfo.a,
                    SurpriseModel.class);
            // Logs the whole response body.
            Log.i("SurpriseDataHelper", "门店信息：" + responseInfo.a);

            CallbackNotifier.notifySuccess(reference, surpriseModel, false);
        } else {
            CallbackNotifier.notifyFailure(reference, 0, responseInfo.a);
        }
    }
}
