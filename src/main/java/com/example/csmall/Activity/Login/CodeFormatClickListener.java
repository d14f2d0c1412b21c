/*
 * Closes the find-password alert raised because the entered verification code was shorter than
 * four characters.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class CodeFormatClickListener implements View.OnClickListener {
    final VerifyCodeCallback owner;

    CodeFormatClickListener(VerifyCodeCallback verifyCodeCallback) {
        owner = verifyCodeCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activityHelper.dismissAlert();
    }
}
