/*
 * Cancel handler for the delete confirmation: it only closes the dialog, so no request is sent and
 * the form stays open.
 */
package com.example.csmall.module.address;

import android.view.View;

// 取消删除监听器
class CancelDeleteListener implements View.OnClickListener {

    final AddressFormActivity activity;

    CancelDeleteListener(AddressFormActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismissAlert();
    }
}
