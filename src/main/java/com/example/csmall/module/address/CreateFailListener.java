/*
 * Closes the one-button dialog shown when the server rejects a new address. It reaches the dialog
 * through the callback's activity, and the form stays open.
 */
package com.example.csmall.module.address;

import android.view.View;

// 新增失败监听器
class CreateFailListener implements View.OnClickListener {

    final AddressCreateCallback callback;

    CreateFailListener(AddressCreateCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.confirmDialog.dismissAlert();
    }
}
