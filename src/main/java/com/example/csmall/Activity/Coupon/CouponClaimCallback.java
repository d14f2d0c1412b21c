package com.example.csmall.Activity.Coupon;

import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class CouponClaimCallback extends com.b.a.c.a.d<String> {
    final CouponsActivity activity;
    final int position;

    CouponClaimCallback(CouponsActivity couponsActivity, int i) {
        this.activity = couponsActivity;
        this.position = i;
    }

    @Override
    public void a(com.b.a.b.b_2 error, String msg) {
        Toast.makeText(this.activity, "优惠券太热门,太多人抢了1", Toast.LENGTH_SHORT).show();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void a(com.b.a.c.i<String> response) {
        System.out.println("Coupon result = " + response.a);
        this.activity.progressDialog.dismiss();
        try {
            String message = UiHelper.getMessage(response.a);
            if (UiHelper.isSuccess(response.a)) {
                this.activity.adapter.collectCoupon(this.position);
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this.activity, "优惠券太热门,太多人抢了2", Toast.LENGTH_SHORT).show();
        }
    }
}
