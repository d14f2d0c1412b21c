/*
 * Posted on LiveListActivity's handler to finish a refresh: it shows a success toast, clears the
 * top bar's right-view animation and removes any pending posts of itself.
 */
package com.example.csmall.module.livecommodity;

import com.example.csmall.Util.ToastUtils;

class RefreshDoneRunnable implements Runnable {
    final LiveListActivity activity;
    RefreshDoneRunnable(LiveListActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        ToastUtils.showToast("刷新成功", 0);
        activity.topBar.getRight1View().clearAnimation();
        activity.handler.removeCallbacks(this);
    }
}
