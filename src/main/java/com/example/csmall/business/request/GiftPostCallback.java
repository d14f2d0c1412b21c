package com.example.csmall.business.request;

import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ListenerDispatcher;

import java.lang.ref.WeakReference;

/**
 * Listener is held weakly; a collected listener gets no result.
 */
final class GiftPostCallback extends d<String>{
    final WeakReference callback;

    GiftPostCallback(WeakReference callback){
        this.callback = callback;
    }


    @Override
    public void a(b_2 e, String s) {
        // Every failure reaches the listener with code 0.
        ListenerDispatcher.dispatchFailure(callback, 0, s);
    }

    @Override
    public void a(i<String> responseInfo) {
        String result = responseInfo.a;
        // Parse errors and non-success results both report the same message through the failure
        // method above.
        System.out.println("TransitionGoodPost = " + result);

        try {
            UiHelper.getMessage(result);
            if (UiHelper.isSuccess(result)) {
                ListenerDispatcher.dispatchForeground(callback);
            }else {
                a(null, "数据解析失败");
            }
        }catch (Exception e) {
            a(null, "数据解析失败");
            // Only exceptions are logged as well.
            AppLog.logError("GiftDataHelper", e);
        }
    }
}
