/*
 * Handles the server's answer to a find-password code check and decides, on the phone, whether the
 * user may go on to set a new password. A transport failure shows a network-error alert. Otherwise
 * the local checks run before the server verdict is looked at, and each failing case shows the
 * activity's alert with a dismiss-only listener.
 */
package com.example.csmall.Activity.Login;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Util.UiHelper;

class VerifyCodeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final FindPasswordActivity owner;

    VerifyCodeCallback(FindPasswordActivity findPasswordActivity) {
        owner = findPasswordActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        owner.activityHelper.showAlert();
        owner.activityHelper.setCancelText("确定");
        owner.activityHelper.setContentText("网络连接失败");
        owner.activityHelper.getConfirmView().setVisibility(View.GONE);
        owner.activityHelper.setTitleText("错误信息");
        owner.activityHelper.getCancelView().setOnClickListener(new VerifyFailClickListener(this));
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        // When verifyRequested is false, the server's answer is ignored and the user is told to
        // fetch a code first.
        if (owner.verifyRequested) {
            String message = UiHelper.getMessage(response.result);
            if (owner.codeInput.getText().toString().isEmpty()) {
                owner.activityHelper.showAlert();
                owner.activityHelper.setCancelText("确定");
                owner.activityHelper.setContentText("验证码不能为空");
                owner.activityHelper.getConfirmView().setVisibility(View.GONE);
                owner.activityHelper.setTitleText("错误信息");
                owner.activityHelper.getCancelView().setOnClickListener(new EmptyCodeClickListener(this));
            } else if (owner.codeInput.getText().toString().length() < 4) {
                owner.activityHelper.showAlert();
                owner.activityHelper.setCancelText("确定");
                owner.activityHelper.setContentText("验证码格式错误");
                owner.activityHelper.getConfirmView().setVisibility(View.GONE);
                owner.activityHelper.setTitleText("错误信息");
                owner.activityHelper.getCancelView().setOnClickListener(new CodeFormatClickListener(this));
            } else if (UiHelper.isSuccess(response.result)) {
                // finish runs before startActivity; the new screen still opens, and the back key
                // will not return here.
                owner.finish();
                Intent intent = new Intent();
                intent.putExtra("code", owner.codeInput.getText().toString().trim());
                intent.putExtra("phone", owner.phoneInput.getText().toString().trim());
                intent.setClass(owner, SetNewPasswordActivity.class);
                owner.startActivity(intent);
            } else {
                // Any other server refusal shows the extracted message.
                owner.activityHelper.showAlert();
                owner.activityHelper.setCancelText("确定");
                owner.activityHelper.setContentText(message);
                owner.activityHelper.getConfirmView().setVisibility(View.GONE);
                owner.activityHelper.setTitleText("错误信息");
                owner.activityHelper.getCancelView().setOnClickListener(new VerifyFailClickListener(this));
            }
        } else {
            owner.activityHelper.showAlert();
            owner.activityHelper.setCancelText("确定");
            owner.activityHelper.setContentText("请先获取验证码");
            owner.activityHelper.getConfirmView().setVisibility(View.GONE);
            owner.activityHelper.setTitleText("错误信息");
            owner.activityHelper.getCancelView().setOnClickListener(new NotFetchedClickListener(this));
        }
    }
}
