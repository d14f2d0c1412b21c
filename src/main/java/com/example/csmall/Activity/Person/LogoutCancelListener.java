/*
 * Cancel action of the settings screen's logout prompt: closes the shared dialog and keeps the
 * user logged in.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {

    final PersonSetupActivity activity;

    LogoutCancelListener(PersonSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismissAlert();
    }
}
