/*
 * Installs a throttled click listener on the given view and holds the interval and last accepted
 * click time that listener checks.
 */
package com.example.csmall.component;

import android.view.View;

public class ClickThrottle {

    private View.OnClickListener clickListener;
    private View view;
    /**
     * Minimum milliseconds between accepted clicks.
     */
    long interval = 1000;
    long lastClickTime;

    public ClickThrottle(View.OnClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
        view.setOnClickListener(new ThrottledClickListener(this, clickListener));
    }
}
