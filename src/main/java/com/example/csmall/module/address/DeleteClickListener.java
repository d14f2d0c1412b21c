/*
 * Confirm handler for the delete prompt: it closes the dialog, then sends the DELETE through
 * deleteAddress.
 */
package com.example.csmall.module.address;

import android.view.View;

// 地址删除的对话框按钮监听器
class DeleteClickListener implements View.OnClickListener {

    final AddressFormActivity activity;

    DeleteClickListener(AddressFormActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismissAlert();
        activity.deleteAddress();
    }
}
