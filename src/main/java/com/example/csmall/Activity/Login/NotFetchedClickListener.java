/*
 * Closes the find-password alert that asks the user to request a code first, leaving the screen
 * otherwise unchanged.
 */
package com.example.csmall.Activity.Login;

import android.view.View;

class NotFetchedClickListener implements View.OnClickListener {
    final VerifyCodeCallback owner;

    NotFetchedClickListener(VerifyCodeCallback verifyCodeCallback) {
        owner = verifyCodeCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activityHelper.dismissAlert();
    }
}
