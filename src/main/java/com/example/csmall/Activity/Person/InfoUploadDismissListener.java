/*
 * Closes the information screen's tip dialog after a rejected field update; the rejected value is
 * not stored, and the screen stays open.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class InfoUploadDismissListener implements View.OnClickListener {

    final InfoUploadCallback uploadCallback;

    InfoUploadDismissListener(InfoUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onClick(View v) {
        uploadCallback.activity.dialog.dismissAlert();
    }
}
