/*
 * Foreground callback for the ordinary commit screen. onForeground closes the activity, and
 * onFailure opens order management.
 */
package com.example.csmall.module.cart;

import android.content.Intent;

import com.example.csmall.Activity.OrderManagement.OrderManagementActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.component.ForegroundListener;

class OrdinaryCommitCallback implements ForegroundListener {

    final OrdinaryCommitActivity activity;

    OrdinaryCommitCallback(OrdinaryCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
        activity.finish();
    }

    @Override
    public void onFailure(int responseCode, String message) {
        // The intent is built from the application context but started from the activity, so the
        // new screen joins the activity's task.
        Intent intent = new Intent(MyApplication.getInstance(), OrderManagementActivity.class);
        activity.startActivity(intent);
    }

}
