/*
 * Turns the adapter's shared TipDialog into a cancel-order prompt for one row and wires its two
 * buttons.
 */
package com.example.csmall.order.adapter;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    final int position;

    CancelOrderClickListener(OrderGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.showAlert();
        adapter.dialog.setCancelText("取消");
        adapter.dialog.setContentText("是否取消订单");
        adapter.dialog.setConfirmText("确定");
        adapter.dialog.setTitleText("订单消息");
        // The buttons are re-wired on every open because the same dialog also serves the receipt
        // prompt, which sets its own listeners.
        adapter.dialog.getCancelView().setOnClickListener(new CancelDialogDismissListener(this));
        adapter.dialog.getConfirmView().setOnClickListener(new CancelDialogConfirmListener(this));
    }
}
