/*
 * Caches the child views of one recycled row so getView avoids repeated lookups. Each layout fills
 * only its own subset of these fields and leaves the others null.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MallViewHolder {
  ImageView image1;

  ImageView image2;

  ImageView image3;

  ImageView image4;

  ImageView image5;

  ImageView image6;

  ImageView image7;

  ImageView image8;

  ImageView image9;

  ImageView productImage1;

  ImageView productImage2;

  TextView nameView1;

  TextView priceView1;

  TextView nameView2;

  TextView priceView2;

  TextView titleView;

  TextView moreLink;

  TextView titleView2;

  TextView moreLink2;

}
