/*
 * Passes WeChat pay outcomes from WxApiManager to the WxPayUtils listener reached through
 * callback.owner; when that listener is null, both events are dropped.
 */
package com.example.csmall.wxapi;

import com.example.csmall.component.ForegroundListener;

class PayResultAdapter implements ForegroundListener {
    final PayOrderCallback callback;

    PayResultAdapter(PayOrderCallback payOrderCallback) {
        callback = payOrderCallback;
    }

    @Override
    public void onForeground() {
        if (callback.owner.listener != null) {
            callback.owner.listener.onForeground();
        }
    }

    @Override
    public void onFailure(int flag, String msg) {
        if (callback.owner.listener != null) {
            callback.owner.listener.onFailure(flag, msg);
        }
    }
}
