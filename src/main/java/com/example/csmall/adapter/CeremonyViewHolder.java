/*
 * Caches the image, title, points and time widgets of one ceremony row, which
 * CeremonyAdapter.getView fills in.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CeremonyViewHolder {

    final CeremonyAdapter adapter;
    ImageView imageView;
	TextView titleView;
	TextView pointsView;
	TextView timeView;

    public CeremonyViewHolder(CeremonyAdapter adapter) {
        this.adapter = adapter;
    }
}
