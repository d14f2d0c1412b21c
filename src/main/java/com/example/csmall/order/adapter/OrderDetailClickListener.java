/*
 * Opens OrderDetailActivity for one row and passes the whole order under the key value. getOrder
 * runs at tap time, so the extra is whatever order sits at this position when tapped.
 */
package com.example.csmall.order.adapter;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.OrderManagement.OrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    final int position;

    OrderDetailClickListener(OrderGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                OrderDetailActivity.class);
        intent.putExtra("value", adapter.getOrder(position));
        adapter.activity.startActivity(intent);

    }
}
