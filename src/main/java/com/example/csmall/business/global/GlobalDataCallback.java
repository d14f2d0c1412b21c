package com.example.csmall.business.global;

import android.util.Log;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.global.GlobalModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * Turns the loadGlobalData reply into a GlobalModel for the weakly held listener.
 */
final class GlobalDataCallback extends d<String> {

    final WeakReference reference;

    GlobalDataCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void a(b_2 e, String s) {
        AppLog.logError("GlobalDataHelper", s, e);
        // Every failure on this path reports code 0 with the same message.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void a(i<String> response) {
        // A body failing UiHelper.isSuccess is not parsed; it is reported to the listener as a
        // failure.
        if (UiHelper.isSuccess(response.a)) {
            Gson gson = new Gson();
            GlobalModel model = gson.fromJson(response.a, GlobalModel.class);
            Log.i("GlobalDataHelper", "全球购数据：" + response.a);
            CallbackNotifier.notifySuccess(reference, model, false);
        } else {
            CallbackNotifier.notifyFailure(reference, 0, "请求失败");
        }
    }
}
