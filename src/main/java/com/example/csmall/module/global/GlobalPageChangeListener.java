package com.example.csmall.module.global;

import android.support.v4.view.ck;

/**
 * Checks the tab header at the position it receives.
 */
class GlobalPageChangeListener extends ck {
    final GlobalDataCallback adapter;

    GlobalPageChangeListener(GlobalDataCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(int position) {
        adapter.activity.tabHeader.setChecked(position);
    }
}
