/*
 * Handles a tap on one of the user's coupons. It opens CommodityListActivity with key "cid" and
 * the chosen coupon's id as value, then dismisses the dialog.
 */
package com.example.csmall.Activity.Coupon;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.CommodityListActivity;

class MyCouponItemClickListener implements View.OnClickListener {
    final MyCouponActivity activity;
    final int position;

    MyCouponItemClickListener(MyCouponActivity mycouponactivity, int k) {
        activity = mycouponactivity;
        position = k;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CommodityListActivity.class);
        intent.putExtra("key", "cid");
        // The position is shifted down by one before the adapter lookup, so position 1 reads
        // coupon 0.
        intent.putExtra("value", activity.couponStore.getCoupon(-1 + position).id);
        activity.startActivity(intent);
        activity.dialogHelper.dismissAlert();
    }
}
