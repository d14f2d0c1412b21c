/*
 * Closes the registration alert that shows the server's refusal message, keeping the registration
 * screen open.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class RegisterErrorClickListener implements View.OnClickListener {
    final RegisterCallback owner;

    RegisterErrorClickListener(RegisterCallback registerCallback) {
        owner = registerCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activityHelper.dismissAlert();
    }
}
