/*
 * Closes the login alert carrying the server's refusal message; the login screen stays open for
 * another attempt.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class LoginErrorClickListener implements View.OnClickListener {
    final LoginCallback owner;

    LoginErrorClickListener(LoginCallback loginCallback) {
        owner = loginCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.promptDialog.dismissAlert();
    }
}
