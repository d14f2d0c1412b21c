package com.example.csmall.order.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class CancelOrderCallback extends com.b.a.c.a.d<String> {
    final int position;
    final OrderGoodsAdapter adapter;
    private final Object order;

    CancelOrderCallback(OrderGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.order = adapter.orders.get(position);
    }

    @Override
    public void a(com.b.a.b.b_2 error, String message) {
    }

    @Override
    public void a(com.b.a.c.i<String> response) {
        // The same server message is shown on success and on failure.
        String msg = UiHelper.getMessage(response.a);
        if (UiHelper.isSuccess(response.a)) {
            Toast.makeText(adapter.activity, msg, Toast.LENGTH_LONG).show();
            // Removes the captured order from the local list. It then broadcasts the literal
            // action "更新订单状态", so receivers must register that exact string.
            adapter.orders.remove(order);
            adapter.notifyDataSetChanged();
            Intent intent = new Intent("更新订单状态");
            adapter.activity.sendBroadcast(intent);
        } else {
            Toast.makeText(adapter.activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
