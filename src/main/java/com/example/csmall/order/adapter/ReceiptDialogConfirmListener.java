/*
 * Confirm button of the receipt prompt: it closes the dialog, then confirms receipt of the
 * parent's order and passes the adapter's receiptButton as the view to relabel.
 */
package com.example.csmall.order.adapter;

import android.view.View;

class ReceiptDialogConfirmListener implements View.OnClickListener {
    final ReceiptClickListener parent;

    ReceiptDialogConfirmListener(ReceiptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.dialog.dismissAlert();
        parent.adapter.confirmReceipt(parent.adapter.receiptButton, parent.order.id);
    }
}
