/*
 * Cancel button of the cancel-order prompt: it only closes the shared dialog and leaves the order
 * untouched.
 */
package com.example.csmall.order.adapter;

import android.view.View;

class CancelDialogDismissListener implements View.OnClickListener {
    final CancelOrderClickListener parent;

    CancelDialogDismissListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.dialog.dismissAlert();
    }
}
