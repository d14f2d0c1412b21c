/*
 * Handles the result of a crowdfunding submission. Success opens CrowdFundCommitActivity, and
 * failure shows a toast asking the user to check the network and retry or send feedback.
 */
package com.example.csmall.module.mall;

import android.content.Intent;

import com.example.csmall.MyApplication;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.module.cart.CrowdFundCommitActivity;
import com.example.csmall.Util.ToastUtils;

class CrowdFundSubmitCallback implements ForegroundListener {
    final CrowdFundActivity activity;

    CrowdFundSubmitCallback(final CrowdFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
        // The intent is built with the application context but started from the activity, which
        // supplies the task for the new screen.
        Intent intent=new Intent(MyApplication.getInstance(),
                CrowdFundCommitActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void onFailure(final int errno, final String err) {
        ToastUtils.showToast("与后台通信失败。请检查网络重试，或反馈给我们。");
    }
}
