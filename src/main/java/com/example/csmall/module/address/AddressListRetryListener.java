/*
 * Closes the list activity's prompt dialog first, then opens the screen for adding a new address.
 */
package com.example.csmall.module.address;

import android.view.View;

// 提示框确认监听器
class AddressListRetryListener implements View.OnClickListener {

    final AddressListActivity activity;

    AddressListRetryListener(AddressListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.dialog.dismissAlert();

        activity.openNewAddress();
    }
}
