/*
 * Click handler that reloads the address list by calling the activity's loadAddresses again.
 */
package com.example.csmall.module.address;

import android.view.View;

// 列表刷新监听器
class AddressOperateRefreshListener implements View.OnClickListener {

    final AddressOperateActivity activity;

    AddressOperateRefreshListener(AddressOperateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.loadAddresses();
    }
}
