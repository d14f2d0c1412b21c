/*
 * Caches the widgets of one product row for ProductListAdapter, kept as the row's view tag.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProductViewHolder {

	RelativeLayout container;
	ImageView imageView;
	TextView nameView;
	TextView originalPriceView;
	TextView priceView;
}
