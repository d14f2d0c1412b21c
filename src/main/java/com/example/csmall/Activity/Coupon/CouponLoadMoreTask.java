/*
 * Runnable that fetches the coupon page named by the activity's current page counter and then ends
 * the list's refresh indicator.
 */
package com.example.csmall.Activity.Coupon;

class CouponLoadMoreTask implements Runnable {
    final CouponsActivity activity;

    CouponLoadMoreTask(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    @Override
    public void run() {
        activity.loadCoupons(String.valueOf(activity.page));
        activity.stopRefresh();
    }
}
