/*
 * Closes the password-mismatch alert raised by the confirmation text watcher; the typed passwords
 * and the submit button are left alone.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class MismatchClickListener implements View.OnClickListener {
    final PasswordTextWatcher owner;

    MismatchClickListener(PasswordTextWatcher resetPasswordTextWatcher) {
        owner = resetPasswordTextWatcher;
    }

    @Override
    public void onClick(View v) {
        owner.owner.promptDialog.dismissAlert();
    }
}
