/*
 * Click handler whose only effect is dismissing the alert held by MyCouponActivity's dialog
 * helper.
 */
package com.example.csmall.Activity.Coupon;

import android.view.View;

class MyCouponCloseListener implements View.OnClickListener {
    final MyCouponActivity activity;

    MyCouponCloseListener(MyCouponActivity mycouponactivity) {
        activity = mycouponactivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogHelper.dismissAlert();
    }
}
