/*
 * Turns the shared TipDialog into a receipt prompt for one shipped order. Its cancel button only
 * closes the dialog, and its confirm button sends the receipt confirmation for this order's id.
 */
package com.example.csmall.order.adapter;

import android.view.View;

import com.example.csmall.model.OrderPay;

class ReceiptClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    final OrderPay.Data order;

    ReceiptClickListener(OrderGoodsAdapter adapter, OrderPay.Data order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.showAlert();
        adapter.dialog.setCancelText("取消");
        adapter.dialog.setContentText("确认收货");
        adapter.dialog.setConfirmText("确定");
        adapter.dialog.setTitleText("订单消息");
        adapter.dialog.getCancelView().setOnClickListener(new ReceiptDialogDismissListener(this));
        adapter.dialog.getConfirmView().setOnClickListener(new ReceiptDialogConfirmListener(this));
    }
}
