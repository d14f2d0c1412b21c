/*
 * Click handler that only closes the information screen's shared tip dialog, leaving the screen
 * and its data unchanged.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class InfoCancelListener implements View.OnClickListener {

    final PersonInformationActivity activity;

    InfoCancelListener(PersonInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismissAlert();
    }
}
