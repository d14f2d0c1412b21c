/*
 * Payment result listener for CrowdFundOrderDetailActivity: success reloads the order detail using
 * the activity's orderValue so the new status shows, and failure only shows a toast.
 */
package com.example.csmall.module.order;

import android.util.Log;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class CrowdFundPayCallback implements ForegroundListener {
    final CrowdFundOrderDetailActivity activity;

    CrowdFundPayCallback(CrowdFundOrderDetailActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onForeground() {
        Log.d("CrowdFundOrderDetail", "SUCCEED ....");
        activity.loadOrderDetail(activity.orderValue);
    }

    @Override
    public void onFailure(int i, String s) {
        ToastUtils.showToast("支付失败... ");
    }
}
