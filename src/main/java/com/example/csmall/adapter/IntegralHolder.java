/*
 * Caches an integral row's description, time and value text views so recycled rows can reuse them.
 */
package com.example.csmall.adapter;

import android.widget.TextView;

public class IntegralHolder {
	final IntegralAdapter adapter;
    TextView descView;
    TextView timeView;
    TextView valueView;

    public IntegralHolder(IntegralAdapter adapter ) {
        this.adapter = adapter;
    }
}
