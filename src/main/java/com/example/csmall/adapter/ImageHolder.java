/*
 * Caches a home row's image view; it is stored as that row view's tag.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;

public class ImageHolder {

    final HomeImageAdapter adapter;

    public ImageHolder(HomeImageAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView image;
}
