/*
 * Shows the default delivery address from AddressDataHelper in CartCommitActivity's header. When
 * loading fails or the result is null, it shows a toast and hides the address row.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.address.AddressListModel;

class DefaultAddressListener implements ResultListener<AddressListModel.AddressInfo> {
    final CartCommitActivity activity;

    DefaultAddressListener(CartCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.showToast("默认地址获取失败");
        // onActivityResult makes the row visible again after a new address has been created
        // (request code 2).
        activity.addressSelectView.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean success, AddressListModel.AddressInfo result) {
        if (result == null) {
            onError(0, "数据为空");
            return;
        }
        // Unlike showAddress, this path leaves addressLoaded false.
        activity.selectedAddress = result;
        activity.addressSelectView.setVisibility(View.VISIBLE);
        activity.consigneeView.setText(activity.selectedAddress.consignee);
        activity.mobileView.setText(activity.selectedAddress.mobile);
        activity.addressNameView.setText(activity.selectedAddress.area + activity.selectedAddress.address);
    }
}
