/*
 * Delivers the address list to AddressOperateActivity. An error puts "请求失败" into the loading view;
 * a result hides the loading view, replaces the activity's list and redraws the adapter.
 */
package com.example.csmall.module.address;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.address.AddressListModel.AddressInfo;

import java.util.List;

// 地址加载回调
class AddressOperateLoadCallback implements ResultListener<List<AddressInfo>> {

    final AddressOperateActivity activity;

    AddressOperateLoadCallback(AddressOperateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

        activity.loadingView.showError("请求失败");
    }

    @Override
    public void onResult(boolean isSuccess, List<AddressInfo> data) {

        activity.loadingView.hide();
        // isSuccess is ignored; a null list shows no rows, because the adapter counts null as
        // empty.
        activity.addressList = data;
        activity.adapter.notifyDataSetChanged();
    }
}
