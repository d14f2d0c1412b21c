/*
 * Fills a commit screen's address row from the default address: a non-null result becomes
 * selectedAddress and its consignee, mobile and area plus street are shown, while a null result or
 * an error hides the row after a toast.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.address.AddressListModel.AddressInfo;

class DefaultAddressCallback implements ResultListener<AddressInfo> {
    final BaseCommitActivity activity;

    DefaultAddressCallback(BaseCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, AddressInfo result) {
        if (result == null) {
            onError(0, "数据为空");
        } else {
            // Setting selectedAddress here is what lets the submit button in
            // CommitOrderClickListener proceed.
            activity.selectedAddress = result;
            activity.addressRow.setVisibility(View.VISIBLE);
            activity.consigneeText.setText(
                    activity.selectedAddress.consignee);
            activity.mobileText.setText(
                    activity.selectedAddress.mobile);
            // Area and street are joined with no separator here, unlike the order parameter.
            activity.areaText.setText(
                    activity.selectedAddress.area + activity.selectedAddress.address);
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast("默认地址获取失败");
        activity.addressRow.setVisibility(View.GONE);
    }
}
