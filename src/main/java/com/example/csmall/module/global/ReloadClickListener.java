/*
 * Retry action for the global content: a click reruns the full loadData, requesting global and
 * home data again.
 */
package com.example.csmall.module.global;

import android.view.View;

class ReloadClickListener implements  View.OnClickListener {
    final GlobalActivity activity;

    ReloadClickListener(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
