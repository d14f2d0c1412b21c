/*
 * Opens LogisticsInfoActivity for a shipped order, passing the logistics company id, the company
 * name and the delivery number as intent extras.
 */
package com.example.csmall.order.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.csmall.model.OrderPay;
import com.example.csmall.module.order.LogisticsInfoActivity;

class LogisticsClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    final OrderPay.Data order;

    LogisticsClickListener(OrderGoodsAdapter adapter, OrderPay.Data order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Log.i("OrderGoodsAdapter", order.logistics + "订单号" + order.id + ",物流信息：" + order.logisticsName + order.deliveryNumber);
        Intent intent = new Intent();
        intent.setClass(adapter.activity, LogisticsInfoActivity.class);
        // The values travel under these exact key strings, so renaming a key here breaks any
        // reader that still uses the old one.
        intent.putExtra("CompanyID", order.logistics);
        intent.putExtra("CompanyName", order.logisticsName);
        intent.putExtra("postId", order.deliveryNumber);
        adapter.activity.startActivity(intent);
    }
}
