/*
 * Caches the child views of one product row so ProductListAdapter.getView can rebind recycled rows
 * without repeated lookups.
 */
package com.example.csmall.module.order;

import android.widget.ImageView;
import android.widget.TextView;

public class ProductViewHolder {
    final ProductListAdapter adapter;

    public ProductViewHolder(ProductListAdapter productlistadapter) {
        this.adapter = productlistadapter;
    }

    public ImageView imageView;
    TextView nameView;
    TextView priceView;
    TextView countView;
    TextView codeView;
}
