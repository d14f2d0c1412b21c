/*
 * Confirm-button handler for a successful password change: it closes the alert, then finishes the
 * activity holding the form.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class PasswordChangeDoneListener implements View.OnClickListener {
    final PasswordChangeCallback owner;

    PasswordChangeDoneListener(PasswordChangeCallback owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.dialog.dismissAlert();
        owner.activity.finish();
    }
}
