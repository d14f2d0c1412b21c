/*
 * Confirm action of the settings screen's clear-cache prompt: clears the app caches, then closes
 * the shared dialog and shows a long success toast.
 */
package com.example.csmall.Activity.Person;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.CacheCleaner;

class ClearCacheConfirmListener implements View.OnClickListener {

    final PersonSetupActivity activity;

    ClearCacheConfirmListener(PersonSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CacheCleaner.clearAppCaches();
        activity.dialog.dismissAlert();
        Toast.makeText(activity, "清除成功", Toast.LENGTH_LONG).show();
    }
}
