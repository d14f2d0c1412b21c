/*
 * Receives the loaded address list for AddressListActivity, stores it on the activity and passes
 * it to the adapter. A null or empty result first opens the no-address prompt. Errors are ignored.
 */
package com.example.csmall.module.address;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.address.AddressListModel.AddressInfo;

import java.util.List;

// 地址列表加载回调
class AddressListLoadCallback implements ResultListener<List<AddressInfo>> {

    final AddressListActivity activity;

    AddressListLoadCallback(AddressListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {


    }

    @Override
    public void onResult(boolean isSuccess, List<AddressInfo> data) {

        // isSuccess is not checked, and the data is stored as given, even when it is null.
        activity.addressList = data;

        if (activity.addressList == null || activity.addressList.isEmpty()) {

            activity.showNoAddressDialog();
        }

        activity.adapter.setAddresses(data);
    }
}
