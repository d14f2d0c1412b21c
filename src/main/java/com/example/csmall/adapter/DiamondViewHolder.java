/*
 * Caches one diamond row's container, image and text views so getView skips repeated findViewById
 * lookups.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DiamondViewHolder {
	RelativeLayout container;
	ImageView image;
	TextView codeView;
	TextView karatView;
	TextView detailView;
	TextView priceView;

}
