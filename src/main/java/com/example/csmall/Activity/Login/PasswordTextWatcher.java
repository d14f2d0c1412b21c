/*
 * Watches the confirmation field and compares it with the new password once both have the same
 * length. A mismatch raises the prompt dialog with a dismiss-only button, and the other two
 * watcher callbacks do nothing.
 */
package com.example.csmall.Activity.Login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher {
    final SetNewPasswordActivity owner;

    PasswordTextWatcher(SetNewPasswordActivity setNewPasswordActivity) {
        owner = setNewPasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = owner.passwordInput.getText().toString();
        // Example: password abc123 with confirmation abc12 is skipped (6 vs 5 characters); typing
        // abc124 makes the lengths equal and triggers the mismatch alert.
        if (password.length() == owner.confirmInput.getText().toString().length()) {
            String confirmation = owner.confirmInput.getText().toString();
            if (!password.equals(confirmation)) {
                owner.promptDialog.showAlert();
                owner.promptDialog.setCancelText("确定");
                owner.promptDialog.setContentText("二次输入的密码不一致");
                owner.promptDialog.getConfirmView().setVisibility(View.GONE);
                owner.promptDialog.setTitleText("提示信息");
                owner.promptDialog.getCancelView().setOnClickListener(new MismatchClickListener(this));
            }
            // Runs on every equal-length edit, matching or not, so the button becomes clickable
            // whenever the lengths agree.
            owner.submitButton.setClickable(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
