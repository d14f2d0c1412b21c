/*
 * Caches the title, time and new-mark widgets of one letter row, along with the
 * StationLetterAdapter that built it.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class StationLetterViewHolder {
    final StationLetterAdapter adapter;
	TextView titleView;
	TextView timeView;
	ImageView newMark;

    public StationLetterViewHolder(StationLetterAdapter adapter) {
        this.adapter = adapter;
    }
}
