/*
 * Focus listener for the new-password screen. When the password box is not focused, an empty entry
 * opens a one-button alert and disables submit, while any text re-enables submit.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

/**
 * 密码输入框失焦监听器：验证密码不为空
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    final SetNewPasswordActivity activity;

    PasswordFocusListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // This checks the password box's own focus and ignores the event arguments, so the check
        // runs whenever the box is unfocused, whichever view raised the event.
        if (!activity.passwordInput.hasFocus()) {
            if (activity.passwordInput.getText().toString().isEmpty()) {
                activity.promptDialog.showAlert();
                activity.promptDialog.setConfirmText("确定");
                activity.promptDialog.setContentText("输入不能为空");
                // The cancel view is hidden so the alert offers only the confirm button, which
                // FocusPromptClickListener handles.
                activity.promptDialog.getCancelView().setVisibility(View.GONE);
                activity.promptDialog.setTitleText("提示信息");
                activity.promptDialog.getConfirmView().setOnClickListener(new FocusPromptClickListener(this));
                activity.submitButton.setClickable(false);
            } else {
                activity.submitButton.setClickable(true);
            }
        }
    }
}
