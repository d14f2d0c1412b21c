/*
 * Handles the server reply for creating an address in AddressNewActivity, and closes the loading
 * dialog first in every case. A transport failure only shows a toast. A reply the server marks as
 * failed shows its message in a one-button dialog, and a successful reply hands the entered
 * address back to the caller and closes the form.
 */
package com.example.csmall.module.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.address.AddressListModel.AddressInfo;

// 新增地址回调
class AddressCreateCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final AddressNewActivity activity;

    AddressCreateCallback(AddressNewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {

        // 关闭加载动画
        activity.loadingDialog.dismiss();

        ToastUtils.showToast("提交服务器失败");
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> r) {

        // 关闭加载动画
        activity.loadingDialog.dismiss();
        String message = UiHelper.getMessage(r.result);

        if (UiHelper.isSuccess(r.result)) {

            ToastUtils.showToast("新增地址成功");

            // The returned AddressInfo is built from the form fields, not from the server reply,
            // so it carries only address, area, consignee and mobile.
            AddressInfo addressInfo = new AddressInfo();
            addressInfo.address = activity.detailInput.getText().toString().trim();
            addressInfo.area = activity.areaView.getText().toString().trim();
            addressInfo.consignee = activity.consigneeInput.getText().toString().trim();
            addressInfo.mobile = activity.mobileInput.getText().toString().trim();

            Intent data = new Intent();
            data.putExtra("RESULT_KEY", addressInfo);
            // The caller reads it under "RESULT_KEY" with RESULT_OK.
            activity.setResult(Activity.RESULT_OK, data);

            activity.finish();

        } else {

            activity.confirmDialog.showAlert();
            activity.confirmDialog.setCancelText("确定");
            activity.confirmDialog.setContentText(message);
            // With the confirm button hidden, the cancel button, relabelled "确定", is the only way
            // to close the dialog.
            activity.confirmDialog.getConfirmView().setVisibility(View.GONE);
            activity.confirmDialog.setTitleText("提示:");

            activity.confirmDialog.getCancelView().setOnClickListener(new CreateFailListener(this));
        }
    }
}
