/*
 * Plain holder for one list row's image, title and subtitle views.
 */
package com.example.csmall.Activity;

import android.widget.ImageView;
import android.widget.TextView;

    class ItemViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView subtitleView;
    }
