/*
 * Caches the views of one inflated collect_item row, stored with setTag, so
 * ActionBandAdapter.getView looks them up only once per row.
 */
package com.example.csmall.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

public class BandViewHolder {
    TextView goText;
    TextView deleteText;

    ImageView imageView;

    TextView stockText;
    TextView loveText;
    TextView nameText;
    final ActionBandAdapter adapter;

    public BandViewHolder(ActionBandAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
