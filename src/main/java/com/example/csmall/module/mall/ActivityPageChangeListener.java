/*
 * Keeps both tab headers of a CommodityDetailActivity in step with the pager by checking the tab
 * at the selected page index in each.
 */
package com.example.csmall.module.mall;

import android.support.v4.view.ViewPager;

class ActivityPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CommodityDetailActivity host;

    ActivityPageChangeListener(CommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int pageIndex) {
        this.host.tabDetail.setChecked(pageIndex);
        this.host.tabBar.setChecked(pageIndex);
    }
}
