/*
 * Handles the registration POST response for RegisterActivity and dismisses its loading dialog on
 * every path. A transport failure is logged and shown as a toast. An HTTP response is judged by
 * UiHelper.isSuccess and shown in the activity's shared alert, whose cancel button either moves on
 * to login or just closes the alert.
 */
package com.example.csmall.Activity.Login;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;

class RegisterCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final RegisterActivity owner;

    RegisterCallback(RegisterActivity registerActivity) {
        owner = registerActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String msg) {
        AppLog.error("RegisterActivity", "onFailure:" + msg);
        Toast.makeText(owner, "注册失败,请检测网络", Toast.LENGTH_SHORT).show();
        owner.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        // Dismissed before the body is read, so the spinner goes away even if building the alert
        // throws.
        owner.loadingDialog.dismiss();
        String message = UiHelper.getMessage(response.result);
        AppLog.info("RegisterActivity", message);
        try {
            // Example: an accepted body leads to the fixed success text and
            // RegisterSuccessClickListener; a refused one shows the server's message with
            // RegisterErrorClickListener.
            if (UiHelper.isSuccess(response.result)) {
                owner.activityHelper.showAlert();
                owner.activityHelper.setCancelText("确定");
                owner.activityHelper.setContentText("注册成功");
                owner.activityHelper.getConfirmView().setVisibility(View.GONE);
                owner.activityHelper.setTitleText("注册消息");
                owner.activityHelper.getCancelView().setOnClickListener(new RegisterSuccessClickListener(this));
            } else {
                owner.activityHelper.showAlert();
                owner.activityHelper.setCancelText("确定");
                owner.activityHelper.setContentText(message);
                owner.activityHelper.getConfirmView().setVisibility(View.GONE);
                owner.activityHelper.setTitleText("注册消息");
                owner.activityHelper.getCancelView().setOnClickListener(new RegisterErrorClickListener(this));
            }
        } catch (Exception e) {
            // Any exception while filling the alert falls back to the same toast used for a
            // network failure.
            Toast.makeText(owner, "注册失败,请检测网络", Toast.LENGTH_SHORT).show();
        }
    }
}
