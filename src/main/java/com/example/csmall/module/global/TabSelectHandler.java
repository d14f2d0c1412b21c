/*
 * Moves the pager to the tapped tab. The tab index is used directly as the page index, matching
 * GlobalPagerAdapter's order.
 */
package com.example.csmall.module.global;

import com.example.csmall.ui.view.TabSelectListener;

class TabSelectHandler implements TabSelectListener {
    final GlobalActivity activity;

    TabSelectHandler(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        activity.viewPager.setCurrentItem(index);
    }
}
