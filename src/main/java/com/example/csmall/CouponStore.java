package com.example.csmall;

import android.app.Activity;

import com.example.csmall.adapter.CouponAdapter;
import com.example.csmall.model.AllCouponsInfo;

import java.util.List;

/**
 * The user's own coupons (MyCouponActivity): the same rows as the coupon centre's CouponAdapter,
 * paged in by addCoupons and read back by getCoupon.
 */
public class CouponStore extends CouponAdapter {

	public CouponStore(Activity activity, List<AllCouponsInfo.data> coupons) {
		super(activity, coupons);
	}
}
