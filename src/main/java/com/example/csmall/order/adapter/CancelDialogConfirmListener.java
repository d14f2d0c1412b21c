/*
 * Confirm button of the cancel-order prompt: it closes the shared dialog, then asks the adapter to
 * cancel the order at the parent's row position.
 */
package com.example.csmall.order.adapter;

import android.view.View;

class CancelDialogConfirmListener implements View.OnClickListener {
    final CancelOrderClickListener parent;

    CancelDialogConfirmListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.dialog.dismissAlert();
        parent.adapter.cancelOrder(parent.position);
    }
}
