package com.example.csmall.module.livecommodity;

import android.support.v4.view.ck;

class TabPageListener extends ck {
    final LiveRoomActivity activity;

    TabPageListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        // The position is used as the tab index, so header and pager stay in step.
        this.activity.tabHeader.setChecked(position);
    }
}
