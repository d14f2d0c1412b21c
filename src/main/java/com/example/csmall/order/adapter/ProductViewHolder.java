/*
 * Caches one product row's views plus the product code bound to it, which ProductClickListener
 * reads back from the row's tag on tap.
 */
package com.example.csmall.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ProductViewHolder {
    public ImageView productImage;
    TextView nameText;
    TextView priceText;
    TextView countText;
    TextView specText;
    String productCode;
    final ProductListAdapter adapter;

    public ProductViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }
}
