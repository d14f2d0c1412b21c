/*
 * Handles the find-password code request. On transport failure it stops the countdown and restores
 * the button; on success it shows the server message as a toast; on refusal it shows an alert.
 */
package com.example.csmall.Activity.Login;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class SendCodeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final FindPasswordActivity owner;

    SendCodeCallback(FindPasswordActivity findPasswordActivity) {
        owner = findPasswordActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        // The countdown is reset to 60 only when a task exists, so the next request counts down
        // from 60 again.
        if (owner.countdownTask != null) {
            owner.countdownTask.cancel();
            owner.countdown = 60;
        }
        owner.nextButton.setText("获取验证码");
        owner.nextButton.setClickable(true);
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        String message = UiHelper.getMessage(response.result);
        if (UiHelper.isSuccess(response.result)) {
            Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        } else {
            // The refusal alert is skipped unless the activity reports itself resumed, so no
            // dialog appears over a screen that is not in front; this callback does not stop the
            // countdown in either case.
            if (owner.resumed) {
                owner.activityHelper.showAlert();
                owner.activityHelper.setCancelText("确定");
                owner.activityHelper.setContentText(message);
                owner.activityHelper.getConfirmView().setVisibility(View.GONE);
                owner.activityHelper.setTitleText("错误信息");
                owner.activityHelper.getCancelView().setOnClickListener(new SendCodeErrorClickListener(this));
            }
        }
    }
}
