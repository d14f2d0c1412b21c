/*
 * Checks the server's current time against the order's payment window before paying from
 * CrowdFundOrderDetailActivity. Inside the window it switches the activity to mode 1001 and shows
 * the payment popup anchored at the given view. Outside it writes the window's start and end into
 * the hint text. The activity's orderDetail must already be loaded.
 */
package com.example.csmall.module.order;

import android.util.Log;
import android.view.View;

import com.example.csmall.component.timesync.AutoTimeSyncer;

import java.text.SimpleDateFormat;
import java.util.Date;

class CrowdFundTimeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final CrowdFundOrderDetailActivity activity;
    final View view;

    CrowdFundTimeCallback(CrowdFundOrderDetailActivity activity, View view) {
       this.activity = activity;
       this.view = view;
    }


    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String s) {
        // A failed time request only logs, so neither the popup nor the hint appears.
        Log.d("CrowdFundOrderDetail", "onFailure NOW TIME = " + s);
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> result) {
        String s = result.result;
        Log.d("CrowdFundOrderDetail", "NOW TIME = " + s);
        // Server time and both window bounds arrive in seconds and are scaled to milliseconds; for
        // example 1000 becomes 1,000,000.
        long now = AutoTimeSyncer.parseServerTime(s) * 1000L;
        long canPayTime = activity.orderDetail.data.canPayTime * 1000L;
        long canPayEndTime = activity.orderDetail.data.canPayEndTime * 1000L;
        Log.d("CrowdFundOrderDetail", "canPayTime = " + canPayTime + " canPayEndTime = " + canPayEndTime);
        // Both bounds are inclusive, so paying exactly at canPayTime or canPayEndTime is allowed.
        if (canPayTime <= now && now <= canPayEndTime) {

            activity.currentMode = 1001;
            activity.showPopup(view);

        } else {
            // 如果在支付时间段之外就显示可以支付的时间段
            activity.dateFormat = new SimpleDateFormat("yyyy/MM/dd/ HH:mm");
            Date begin = new Date(canPayTime);
            Date end = new Date(canPayEndTime);
            String beginDateStr = activity.dateFormat.format(begin);
            String endDateStr = activity.dateFormat.format(end);
            activity.hintView.setText("亲爱的用户，支付日期为：" + beginDateStr + " 至 " + endDateStr);

        }
    }

}
