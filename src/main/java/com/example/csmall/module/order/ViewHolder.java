/*
 * Holds one diamond order row's text and image views; DiamondOrderAdapter stores it in the row's
 * tag so reused rows skip findViewById.
 */
package com.example.csmall.module.order;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	final DiamondOrderAdapter adapter;
	TextView nameText;
	TextView priceText;
	TextView countText;
	TextView statusText;
	public ImageView picture;
	
	public ViewHolder(DiamondOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
