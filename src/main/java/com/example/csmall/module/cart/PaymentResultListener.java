/*
 * Handles the payment outcome for DiamondCommitActivity. On success and on failure alike, it shows
 * a toast, opens DiamondOrderActivity and finishes the commit screen.
 */
package com.example.csmall.module.cart;

import android.content.Intent;
import android.util.Log;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.module.order.DiamondOrderActivity;

class PaymentResultListener implements ForegroundListener {
    final DiamondCommitActivity activity;

    PaymentResultListener(DiamondCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
        ToastUtils.showToast("客户端支付成功");
        // The intent is built with the application context but started from the activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(MyApplication.getInstance(), DiamondOrderActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // The failure message goes only to the log; the user sees fixed text.
        Log.d("DiamondCommitActivity", "MSG = " + errorMsg);
        ToastUtils.showToast("支付失败");
        Intent intent = new Intent(MyApplication.getInstance(), DiamondOrderActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
