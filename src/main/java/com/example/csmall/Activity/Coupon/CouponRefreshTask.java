/*
 * Runnable that resets the coupon list to page 1 and reloads that page. It calls stopRefresh both
 * before and after the load.
 */
package com.example.csmall.Activity.Coupon;

class CouponRefreshTask implements Runnable {
    final CouponsActivity activity;

    CouponRefreshTask(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    @Override
    public void run() {
        activity.stopRefresh();
        activity.page = 1;
        activity.loadCoupons("1");
        activity.stopRefresh();
    }
}
