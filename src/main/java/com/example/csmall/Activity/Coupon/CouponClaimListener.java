/*
 * Handles a tap on a coupon offered in the coupon dialog. A signed-out user gets a toast, and a
 * signed-in user has the coupon claimed through CouponsActivity. The alert is dismissed in both
 * cases.
 */
package com.example.csmall.Activity.Coupon;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.model.AllCouponsInfo;

class CouponClaimListener implements View.OnClickListener {
    final CouponsActivity activity;
    final AllCouponsInfo.data coupon;
    final int position;

    CouponClaimListener(CouponsActivity couponsactivity, AllCouponsInfo.data data, int k) {
        activity = couponsactivity;
        coupon = data;
        position = k;
    }

    @Override
    public void onClick(View view) {
        if (activity.user == null) {
            Toast.makeText(activity, "\u4EB2\uFF0C\u8BF7\u767B\u5F55\u62A2\u4F18\u60E0\u5238", Toast.LENGTH_SHORT).show();
        } else {
            // The stored position is shifted down by one before it reaches claimCoupon, so
            // position 1 claims index 0.
            CouponsActivity.claimCoupon(activity, coupon.id, -1 + position);
        }
        activity.dialogHelper.dismissAlert();
    }
}
