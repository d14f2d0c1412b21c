/*
 * Caches one topic row's widgets plus the raw image value the row last loaded.
 */
package com.example.csmall.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

class SpecialViewHolder {
    ImageView imageView;
    LinearLayout detailsLayout;
    FrameLayout frame;
    String imageUrl;
}
