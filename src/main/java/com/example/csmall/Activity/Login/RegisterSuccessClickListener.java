/*
 * After a successful registration, the alert's button closes the alert, finishes the registration
 * screen and opens the login screen; finish only schedules teardown, so the startActivity after it
 * still runs.
 */
package com.example.csmall.Activity.Login;

import android.content.Intent;
import android.view.View;

class RegisterSuccessClickListener implements View.OnClickListener {
    final RegisterCallback owner;

    RegisterSuccessClickListener(RegisterCallback registerCallback) {
        owner = registerCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activityHelper.dismissAlert();
        owner.owner.finish();
        Intent intent = new Intent(owner.owner, LoginActivity.class);
        owner.owner.startActivity(intent);
    }
}
