/*
 * Closes the address list activity's prompt dialog and does nothing else, leaving the list screen
 * as it is.
 */
package com.example.csmall.module.address;

import android.view.View;

// 提示框关闭监听器
class AddressListDismissListener implements View.OnClickListener {

    final AddressListActivity activity;

    AddressListDismissListener(AddressListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.dialog.dismissAlert();
    }
}
