/*
 * Runnable that sets MyCouponActivity back to page 1, reloads that page and then stops the refresh
 * indicator.
 */
package com.example.csmall.Activity.Coupon;

class MyCouponRefreshTask implements Runnable {
    final MyCouponActivity activity;

    MyCouponRefreshTask(MyCouponActivity mycouponactivity) {
        activity = mycouponactivity;
    }

    @Override
    public void run() {
        activity.page = 1;
        activity.loadCoupons("1");
        activity.stopRefresh();
    }
}
