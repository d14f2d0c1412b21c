/*
 * Broadcast receiver that, on the order-status update action, asks the order-management activity
 * to fetch fresh per-status counts from the server.
 */
package com.example.csmall.Activity.OrderManagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderStatusReceiver extends BroadcastReceiver {
    final OrderManagementActivity activity;

    OrderStatusReceiver(OrderManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("更新订单状态")) activity.loadOrderCounts();
    }
}
