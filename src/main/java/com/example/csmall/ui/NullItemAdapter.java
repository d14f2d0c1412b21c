/*
 * Adapter base for lists that need no item objects or ids. getItem returns null and getItemId
 * returns 0, leaving count and views to subclasses.
 */
package com.example.csmall.ui;

import android.widget.BaseAdapter;

public abstract class NullItemAdapter extends BaseAdapter{
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
