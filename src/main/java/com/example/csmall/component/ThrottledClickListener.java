/*
 * Forwards a click only when the owner's interval has passed since the last forwarded click;
 * otherwise it shows a toast.
 */
package com.example.csmall.component;

import android.view.View;

import com.example.csmall.Util.ToastUtils;

class ThrottledClickListener implements View.OnClickListener {

    final ClickThrottle owner;
    final View.OnClickListener delegate;

    ThrottledClickListener(ClickThrottle owner, View.OnClickListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - owner.lastClickTime < owner.interval) {
            ToastUtils.showToast("请勿连续点击");
        } else {
            // Only accepted clicks update the time, so rejected taps do not extend the wait: with
            // 1000 ms, clicks at 0 and 1000 pass, but one at 600 does not.
            owner.lastClickTime = currentTime;
            delegate.onClick(v);
        }
    }
}
