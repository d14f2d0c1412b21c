/*
 * Confirm action of the logout prompt: closes the shared dialog, then calls the activity's logout,
 * which also finishes the screen.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class LogoutConfirmListener implements View.OnClickListener {

    final PersonSetupActivity activity;

    LogoutConfirmListener(PersonSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismissAlert();
        activity.logout();
    }
}
