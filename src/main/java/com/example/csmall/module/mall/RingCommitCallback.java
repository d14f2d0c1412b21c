/*
 * Foreground listener for the ring screen. Coming to the foreground opens DiamondCommitActivity,
 * and a failure only shows a toast asking the user to check the network and retry.
 */
package com.example.csmall.module.mall;

import android.content.Intent;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.module.cart.DiamondCommitActivity;

class RingCommitCallback implements ForegroundListener {
    final RingActivity activity;


    RingCommitCallback(RingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onForeground() {
        Intent specIntent = new Intent(MyApplication.getInstance(), DiamondCommitActivity.class);
        activity.startActivity(specIntent);
    }


    @Override
    public void onFailure(int statusCode, String errorMessage) {
        ToastUtils.showToast("与后台通信失败。请检查网络重试，或反馈给我们。");
    }
}
