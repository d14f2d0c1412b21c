/*
 * Handles the reply to the form's PUT save. A transport failure shows a toast and closes the
 * loading dialog. Any reply closes the loading dialog and shows the server message in a one-button
 * dialog whose button is wired by outcome.
 */
package com.example.csmall.module.address;

import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;

// 地址保存回调
class SaveCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final AddressFormActivity activity;

    SaveCallback(AddressFormActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {

        ToastUtils.showToast("地址同步服务器失败");
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> r) {

        activity.loadingDialog.dismiss();
        String message = UiHelper.getMessage(r.result);

        activity.confirmDialog.showAlert();
        activity.confirmDialog.setCancelText("确定");
        activity.confirmDialog.setContentText(message);
        activity.confirmDialog.getConfirmView().setVisibility(View.GONE);
        activity.confirmDialog.setTitleText("提示:");

        // Success leads to SaveSuccessListener, which closes the form. Otherwise SaveRetryListener
        // only closes the dialog, so the user can edit and save again.
        if (UiHelper.isSuccess(r.result)) {

            activity.confirmDialog.getCancelView().setOnClickListener(new SaveSuccessListener(this));

        } else {

            activity.confirmDialog.getCancelView().setOnClickListener(new SaveRetryListener(this));
        }
    }
}
