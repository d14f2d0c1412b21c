/*
 * Handles the server reply to a cancel-order request. On success the server message is toasted,
 * the order is dropped from the adapter's list and the list is redrawn. Otherwise only the message
 * is toasted.
 */
package com.example.csmall.order.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class CancelOrderCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final int position;
    final OrderGoodsAdapter adapter;
    private final Object order;

    CancelOrderCallback(OrderGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // The order object is captured here rather than only its index, so the removal on success
        // targets this entry even if rows shift while the request is in flight.
        this.order = adapter.orders.get(position);
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        String msg = UiHelper.getMessage(response.result);
        if (UiHelper.isSuccess(response.result)) {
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
