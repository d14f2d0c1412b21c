/*
 * Keeps the tab header in step with swipes: when the pager settles on a page, the tab at the same
 * index is checked.
 */
package com.example.csmall.module.global;

import android.support.v4.view.ViewPager;

class GlobalPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final GlobalDataCallback adapter;

    GlobalPageChangeListener(GlobalDataCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        adapter.activity.tabHeader.setChecked(position);
    }
}
