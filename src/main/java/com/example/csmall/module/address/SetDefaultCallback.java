/*
 * Applies a finished set-default request to the local list without reloading, and hides the
 * loading view on either outcome.
 */
package com.example.csmall.module.address;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

// 设置默认操作回调
class SetDefaultCallback implements ForegroundListener {

    final AddressOperateActivity activity;

    SetDefaultCallback(AddressOperateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onForeground() {

        activity.loadingView.hide();

        // 取消原默认地址
        if (activity.editIndex >= 0) {
            // Clearing is skipped when editIndex is negative, meaning no default row is known.
            activity.addressList.get(activity.editIndex).isDefault = "0";
        }

        // 设置新的默认地址
        activity.addressList.get(activity.selectedIndex).isDefault = "1";
        // Example: with editIndex 2 and selectedIndex 0, row 2 ends at "0", row 0 at "1", and
        // editIndex becomes 0.
        activity.editIndex = activity.selectedIndex;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

        // On failure the default flags stay as they were.
        activity.loadingView.hide();
        ToastUtils.showToast("设置默认地址失败");
    }
}
