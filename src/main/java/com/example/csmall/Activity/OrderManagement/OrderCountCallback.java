package com.example.csmall.Activity.OrderManagement;

import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.Util.UiHelper;

import java.util.HashMap;

class OrderCountCallback extends com.b.a.c.a.d<String> {
    final OrderManagementActivity activity;

    OrderCountCallback(OrderManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.b.a.b.b_2 error, String msg) {
    }

    @Override
    public void a(com.b.a.c.i<String> response) {
        UiHelper.getMessage(response.a);
        try {
            if (UiHelper.isSuccess(response.a)) {
                HashMap data = (HashMap) JsonHelper.parseJson(response.a);
                data = (HashMap) data.get("data");
                String paymentCount = data.get("unpay").toString();
                String shipmentCount = data.get("undelivery").toString();
                String completionCount = data.get("deliveryed").toString();
                String reviewCount = data.get("uncomment").toString();
                activity.updateCounts(paymentCount, shipmentCount, completionCount, reviewCount);
            } else {
                Toast.makeText(activity, "网络似乎无连接!", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            AppLog.logException("OrderManagementActivity", e);
        }
    }
}
