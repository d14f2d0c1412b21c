/*
 * Closes the customer-service prompt when its cancel button is pressed, with no other effect.
 */
package com.example.csmall.business;

import android.view.View;

import com.example.csmall.Util.TipDialog;

class CancelClickListener implements View.OnClickListener {
    final CustomerServiceDialog owner;
    final TipDialog dialog;
    CancelClickListener(CustomerServiceDialog owner, TipDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAlert();
    }
}
