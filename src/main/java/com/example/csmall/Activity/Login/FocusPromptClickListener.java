/*
 * Closes the set-password screen's prompt dialog, reached through the focus listener's activity
 * field, when its cancel button is tapped.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class FocusPromptClickListener implements View.OnClickListener {
    final PasswordFocusListener owner;

    FocusPromptClickListener(PasswordFocusListener resetPasswordFocusListener) {
        owner = resetPasswordFocusListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.promptDialog.dismissAlert();
    }
}
