/*
 * Payment outcome handler for the crowd-fund commit screen. Success and failure end the same way,
 * opening CrowdFundOrderActivity and finishing the commit activity, so only the toast differs.
 */
package com.example.csmall.module.cart;

import android.content.Intent;
import android.util.Log;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.module.order.CrowdFundOrderActivity;

class PaymentCallback implements ForegroundListener {
    final CrowdFundCommitActivity activity;

    PaymentCallback(CrowdFundCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
        ToastUtils.showToast("客户端支付成功");
        Intent intent = new Intent(MyApplication.getInstance(), CrowdFundOrderActivity.class);
        activity.startActivity(intent);
        // Finished after starting the next activity so the commit screen is not returned to.
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("CrowdFundCommitActivity", "MSG = " + msg);
        ToastUtils.showToast("支付失败");
        Intent intent = new Intent(MyApplication.getInstance(), CrowdFundOrderActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
