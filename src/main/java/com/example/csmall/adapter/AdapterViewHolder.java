/*
 * Holds direct references to the widgets of one coupon row, so an adapter can fill a recycled row
 * without searching the view tree again; the constructor does every lookup once and keeps the
 * owning CouponAdapter.
 */
package com.example.csmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;

public class AdapterViewHolder {

    final CouponAdapter adapter;
    public ImageView imageView;
	public TextView nameView;
	public TextView tagView;
	public TextView timeView;
	public TextView pointsView;
	public TextView priceView;
	public TextView statusView;
	public LinearLayout container;

	/**
	 * Each cast assumes the view was inflated from a layout that has these ids; an id the layout
	 * lacks leaves that field null instead of failing here.
	 */
	public AdapterViewHolder(CouponAdapter adapter, View view) {
	    this.adapter = adapter;
		nameView = (TextView) view.findViewById(R.id.coupon_shop_name);
		priceView = (TextView) view.findViewById(R.id.coupon_price);
		pointsView = (TextView) view.findViewById(R.id.coupon_points);
		timeView = (TextView) view.findViewById(R.id.coupon_time);
		tagView = (TextView) view.findViewById(R.id.coupon_type_tag);
		imageView = (ImageView) view.findViewById(R.id.coupon_image);
		statusView = (TextView) view.findViewById(R.id.coupon_status);
		container = (LinearLayout) view.findViewById(R.id.coupon_container);
	}

}
