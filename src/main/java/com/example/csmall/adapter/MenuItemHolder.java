/*
 * Caches a left menu entry's icon and label views, tied to the owning LeftMenuAdapter.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemHolder {

    final LeftMenuAdapter adapter;

    MenuItemHolder(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView icon;
    public TextView label;
}
