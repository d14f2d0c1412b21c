/*
 * Caches a left menu section's label and the container layout that holds its entries.
 */
package com.example.csmall.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SectionHolder {

    final LeftMenuAdapter adapter;

    SectionHolder(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView label;
    public LinearLayout container;
}
