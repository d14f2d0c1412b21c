/*
 * Handles the result of a ring-matching order submission. Success opens DiamondCommitActivity, the
 * same screen the diamond flow opens, and failure shows a network-error toast.
 */
package com.example.csmall.module.mall;

import android.content.Intent;

import com.example.csmall.MyApplication;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.module.cart.DiamondCommitActivity;
import com.example.csmall.Util.ToastUtils;

class MatchRingSubmitCallback implements ForegroundListener {
    final MatchRingActivity activity;

    MatchRingSubmitCallback(final MatchRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
        // The application context builds the intent, and starting it from the activity keeps it in
        // the current task.
        Intent intent=new Intent(MyApplication.getInstance(),
                DiamondCommitActivity.class);
        this.activity.startActivity(intent);

    }

    @Override
    public void onFailure(int errno, String err) {
        ToastUtils.showToast("与后台通信失败。请检查网络重试，或反馈给我们。");
    }
}
