/*
 * Closes the information screen's tip dialog when its cancel button is pressed after a failed
 * avatar upload, reaching the dialog through the callback's activity.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class AvatarDismissListener implements View.OnClickListener {

    final AvatarUploadCallback avatarCallback;

    AvatarDismissListener(AvatarUploadCallback avatarCallback) {
        this.avatarCallback = avatarCallback;
    }

    @Override
    public void onClick(View v) {
        avatarCallback.activity.dialog.dismissAlert();
    }
}
