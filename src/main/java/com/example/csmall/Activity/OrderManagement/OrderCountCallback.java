/*
 * Handles the reply to the per-status order-count request. On success it reads the four counts
 * from the nested 'data' map of the parsed body and passes them as strings to the activity's
 * updateCounts. An unsuccessful status shows a connectivity toast instead.
 */
package com.example.csmall.Activity.OrderManagement;

import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.Util.UiHelper;

import java.util.HashMap;

class OrderCountCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final OrderManagementActivity activity;

    OrderCountCallback(OrderManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        UiHelper.getMessage(response.result);
        try {
            if (UiHelper.isSuccess(response.result)) {
                // JsonHelper parses the body into a map whose 'data' entry is itself a map keyed
                // by the same status codes that OrderDetailActivity reads from currentStatus.
                HashMap data = (HashMap) JsonHelper.parseJson(response.result);
                data = (HashMap) data.get("data");
                // A missing key makes get return null, so toString throws; the catch below logs
                // that and the badges keep their previous state.
                String paymentCount = data.get("unpay").toString();
                String shipmentCount = data.get("undelivery").toString();
                String completionCount = data.get("deliveryed").toString();
                String reviewCount = data.get("uncomment").toString();
                activity.updateCounts(paymentCount, shipmentCount, completionCount, reviewCount);
            } else {
                Toast.makeText(activity, "网络似乎无连接!", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Any parse, cast or lookup failure is only logged, and nothing on screen changes.
            AppLog.logException("OrderManagementActivity", e);
        }
    }
}
