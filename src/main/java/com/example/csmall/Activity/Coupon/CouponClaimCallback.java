/*
 * Reports the result of claiming one coupon back to CouponsActivity. position identifies the row
 * to mark: on a success body the adapter updates it through collectCoupon. The server's message is
 * shown as a toast whether or not the claim succeeded.
 */
package com.example.csmall.Activity.Coupon;

import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class CouponClaimCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final CouponsActivity activity;
    final int position;

    CouponClaimCallback(CouponsActivity couponsActivity, int i) {
        this.activity = couponsActivity;
        this.position = i;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(this.activity, "优惠券太热门,太多人抢了1", Toast.LENGTH_SHORT).show();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        System.out.println("Coupon result = " + response.result);
        // The dialog is dismissed before parsing, so it closes even when the body is malformed.
        this.activity.progressDialog.dismiss();
        try {
            String message = UiHelper.getMessage(response.result);
            if (UiHelper.isSuccess(response.result)) {
                // The early return keeps the shared message toast below from showing a second
                // time.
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
