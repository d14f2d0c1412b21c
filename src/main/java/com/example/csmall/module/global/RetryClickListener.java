/*
 * Default retry action, set in bindViews; like ReloadClickListener, a click reruns the whole
 * loadData.
 */
package com.example.csmall.module.global;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final GlobalActivity activity;

    RetryClickListener(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();

    }
}
