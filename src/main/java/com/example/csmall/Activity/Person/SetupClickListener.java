/*
 * Click handler that only closes the setup screen's alert dialog and leaves the activity itself
 * open.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class SetupClickListener implements View.OnClickListener {
    final PersonSetupActivity activity;

    SetupClickListener(PersonSetupActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismissAlert();
    }
}
