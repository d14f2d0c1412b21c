/*
 * Closes the reset-password alert that shows the server's refusal message, leaving the screen open
 * with its inputs as typed.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class ResetResultClickListener implements View.OnClickListener {
    final ResetPasswordCallback owner;

    ResetResultClickListener(ResetPasswordCallback resetPasswordCallback) {
        owner = resetPasswordCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.promptDialog.dismissAlert();
    }
}
