package com.example.csmall.component;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;

import java.lang.ref.WeakReference;

/**
 * Holds its listener weakly, so a pending request does not keep the listener alive.
 */
public class CsmallRequestListener extends d<String> {

    private final WeakReference<ForegroundListener> listener;

    public CsmallRequestListener(WeakReference<ForegroundListener> listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2 cause, String msg) {
        AppLog.warn("CsmallAsyncListner", msg);
        // Failures always reach the listener with code 0.
        ListenerDispatcher.dispatchFailure(listener, 0, msg);
    }

    @Override
    public void a(i<String> objectResponse) {
        // A response that fails the success check goes down the failure path with a null cause.
        if(UiHelper.isSuccess(objectResponse.a)) {
            ListenerDispatcher.dispatchForeground(listener);
        } else {
            a(null, "后台代码逻辑错误");
        }
    }
}
