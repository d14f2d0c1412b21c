/*
 * Keeps the room's tab header in step with swipes by checking the tab at the selected page index.
 */
package com.example.csmall.module.livecommodity;

import android.support.v4.view.ViewPager;

class TabPageListener extends ViewPager.SimpleOnPageChangeListener {
    final LiveRoomActivity activity;

    TabPageListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.tabHeader.setChecked(position);
    }
}
