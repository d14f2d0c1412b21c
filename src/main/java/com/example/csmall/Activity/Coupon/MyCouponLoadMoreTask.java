/*
 * Runnable that loads the page named by MyCouponActivity's page counter and then stops the list's
 * refresh indicator.
 */
package com.example.csmall.Activity.Coupon;

class MyCouponLoadMoreTask implements Runnable {
    final MyCouponActivity activity;

    MyCouponLoadMoreTask(MyCouponActivity mycouponactivity) {
        activity = mycouponactivity;
    }

    @Override
    public void run() {
        activity.loadCoupons(String.valueOf(activity.page));
        activity.stopRefresh();
    }
}
