package com.example.csmall.business.cart;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.cart.CommitOrderResult;
import com.google.gson.Gson;
import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;

import java.lang.ref.WeakReference;

/**
 * Delivers CommitOrderResult.Data to the weakly held listener. Every failure reaches the listener
 * with code 0.
 */
final class CommitOrderCallback extends d<String> {
    final WeakReference reference;

    CommitOrderCallback(WeakReference callback) {
        reference = callback;
    }

    @Override
    public void a(b_2 error, String msg) {
        AppLog.error("CartHelper", msg, error);
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void a(i<String> responseInfo) {
        Log.d("CartHelper", "responseInfo.result:" + responseInfo.a);
        if (UiHelper.isSuccess(responseInfo.a)) {
            Gson gson = new Gson();
            CommitOrderResult result = gson.fromJson(responseInfo.a, CommitOrderResult.class);
            CallbackNotifier.notifySuccess(reference, result.data, false);
        } else {
            // A rejected answer takes the same path with a null error, so the listener sees the
            // same network message either way.
            a(null, "后台代码逻辑错误");
        }
    }
}
