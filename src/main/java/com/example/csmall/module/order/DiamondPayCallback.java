/*
 * Payment result listener for DiamondOrderDetailActivity: on success it reloads the order detail
 * when orderValue is set, so the page shows the new status; on failure it logs and shows a toast.
 */
package com.example.csmall.module.order;

import android.util.Log;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class DiamondPayCallback implements ForegroundListener {
    final DiamondOrderDetailActivity activity;

    DiamondPayCallback(DiamondOrderDetailActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onForeground() {
        Log.d("DiamondOrderDetail", "onSucceed ..");
        if (activity.orderValue != null) {
            activity.loadOrderDetail(activity.orderValue);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        Log.d("DiamondOrderDetail", "onFail .." + s);
        ToastUtils.showToast("支付失败");
    }
}
