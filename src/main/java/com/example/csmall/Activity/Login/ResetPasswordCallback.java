/*
 * Handles the password-reset POST for SetNewPasswordActivity and dismisses the loading dialog on
 * both paths. A transport failure only shows a toast. An HTTP response fills the prompt dialog
 * with the server message, then either leaves it up or, on success, moves to the login screen.
 */
package com.example.csmall.Activity.Login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class ResetPasswordCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final SetNewPasswordActivity owner;

    ResetPasswordCallback(SetNewPasswordActivity setNewPasswordActivity) {
        owner = setNewPasswordActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        owner.loadingDialog.dismiss();
        Toast.makeText(owner, "修改密码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        owner.loadingDialog.dismiss();
        String message = UiHelper.getMessage(response.result);
        owner.promptDialog.showAlert();
        owner.promptDialog.setCancelText("确定");
        owner.promptDialog.setContentText(message);
        owner.promptDialog.getConfirmView().setVisibility(View.GONE);
        owner.promptDialog.setTitleText("个人信息");
        // On success the alert just filled is dismissed at once, a toast confirms the change, and
        // the screen is replaced by the login screen.
        if (UiHelper.isSuccess(response.result)) {
            owner.promptDialog.dismissAlert();
            Toast.makeText(owner, "修改密码成功", Toast.LENGTH_SHORT).show();
            owner.finish();
            Intent intent = new Intent(owner, LoginActivity.class);
            owner.startActivity(intent);
        } else {
            // On refusal the alert stays up and its button only closes it.
            owner.promptDialog.getCancelView().setOnClickListener(new ResetResultClickListener(this));
        }
    }
}
