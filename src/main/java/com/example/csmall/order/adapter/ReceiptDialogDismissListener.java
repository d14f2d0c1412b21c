/*
 * Cancel button of the receipt prompt: it closes the shared dialog without sending anything.
 */
package com.example.csmall.order.adapter;

import android.view.View;

class ReceiptDialogDismissListener implements View.OnClickListener {
    final ReceiptClickListener parent;

    ReceiptDialogDismissListener(ReceiptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.dialog.dismissAlert();
    }
}
