/*
 * Closes the find-password alert that shows a refused code request; the countdown is not touched
 * here.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class SendCodeErrorClickListener implements View.OnClickListener {
    final SendCodeCallback owner;

    SendCodeErrorClickListener(SendCodeCallback sendCodeCallback) {
        owner = sendCodeCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activityHelper.dismissAlert();
    }
}
