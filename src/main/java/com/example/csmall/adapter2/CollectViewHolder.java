package com.example.csmall.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one inflated collect_item row, stored with setTag, so CollectAdapter.getView
 * looks them up only once per row.
 */
public class CollectViewHolder {
    TextView detailText;
    TextView deleteText;

    ImageView imageView;

    TextView nameText;
    TextView priceText;
    TextView stockText;
    final CollectAdapter adapter;

    public CollectViewHolder(CollectAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
