/*
 * Confirm-button handler for a rejected password change: it only closes the alert, leaving the
 * form open for another try.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class PasswordChangeDismissListener implements View.OnClickListener {
    final PasswordChangeCallback owner;

    PasswordChangeDismissListener(PasswordChangeCallback owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.dialog.dismissAlert();
    }
}
