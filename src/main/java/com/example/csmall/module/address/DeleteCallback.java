/*
 * Reports the result of the form's DELETE request in confirmDialog, each time as a one-button
 * dialog whose only button reads "确定".
 */
package com.example.csmall.module.address;

import android.view.View;

import com.example.csmall.Util.UiHelper;

// 删除操作回调
class DeleteCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final AddressFormActivity activity;

    DeleteCallback(AddressFormActivity activity) {

        this.activity = activity;
    }

    /**
     * A failed request says so in the result dialog, as SaveCallback's toast does, and the form
     * stays as it is.
     */
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {

        activity.confirmDialog.showAlert();
        activity.confirmDialog.setCancelText("确定");
        activity.confirmDialog.setContentText("地址同步服务器失败");
        activity.confirmDialog.getConfirmView().setVisibility(View.GONE);
        activity.confirmDialog.setTitleText("提示:");
        activity.confirmDialog.getCancelView().setOnClickListener(new DeleteRetryListener(this));
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> r) {

        // The server's message is shown whether or not the reply counts as success.
        String message = UiHelper.getMessage(r.result);

        activity.confirmDialog.showAlert();
        activity.confirmDialog.setCancelText("确定");
        activity.confirmDialog.setContentText(message);
        activity.confirmDialog.getConfirmView().setVisibility(View.GONE);
        activity.confirmDialog.setTitleText("提示:");

        // Only a successful reply wires the button to DeleteSuccessListener, which closes the
        // form. Otherwise the button only closes the dialog and the form stays open.
        if (UiHelper.isSuccess(r.result)) {

            activity.confirmDialog.getCancelView().setOnClickListener(new DeleteSuccessListener(this));

        } else {

            activity.confirmDialog.getCancelView().setOnClickListener(new DeleteRetryListener(this));
        }
    }
}
