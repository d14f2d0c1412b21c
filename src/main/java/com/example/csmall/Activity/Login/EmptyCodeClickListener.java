/*
 * Closes the find-password alert raised because the verification code field was empty when the
 * server answered.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class EmptyCodeClickListener implements View.OnClickListener {
    final VerifyCodeCallback owner;

    EmptyCodeClickListener(VerifyCodeCallback verifyCodeCallback) {
        owner = verifyCodeCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activityHelper.dismissAlert();
    }
}
