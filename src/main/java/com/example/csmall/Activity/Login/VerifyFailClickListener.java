/*
 * Closes the find-password alert shown after a network failure or a server refusal of the code;
 * nothing else changes.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class VerifyFailClickListener implements View.OnClickListener {
    final VerifyCodeCallback owner;

    VerifyFailClickListener(VerifyCodeCallback verifyCodeCallback) {
        owner = verifyCodeCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activityHelper.dismissAlert();
    }
}
