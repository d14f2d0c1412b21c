/*
 * Applies the result of a delete to AddressOperateActivity's list and hides the loading view on
 * either outcome.
 */
package com.example.csmall.module.address;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

// 删除操作回调
class DeleteAddressCallback implements ForegroundListener {

    final AddressOperateActivity activity;

    DeleteAddressCallback(AddressOperateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onForeground() {

        activity.loadingView.hide();

        // Depends on DeleteAddressClickListener having set deleteIndex before the request. That
        // row is dropped from the local list without reloading from the server.
        activity.addressList.remove(activity.deleteIndex);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

        // On failure the list is left unchanged.
        activity.loadingView.hide();
        ToastUtils.showToast("删除地址失败");
    }
}
