/*
 * When the pager settles on a page, checks the tab at that index in both the top and sticky tab
 * headers so they match.
 */
package com.example.csmall.module.mall;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BaseCommodityDetailActivity host;

    PageChangeListener(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int pageIndex) {
        this.host.topTabHeader.setChecked(pageIndex);
        this.host.stickyTabHeader.setChecked(pageIndex);
    }
}
