/*
 * Turns a tab selection in either tab header into a pager page change, using the tab index as the
 * page index.
 */
package com.example.csmall.module.mall;

import com.example.csmall.ui.view.TabSelectListener;

class PagerTabSelectListener implements TabSelectListener {
    final BaseCommodityDetailActivity host;

    PagerTabSelectListener(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(int index) {
        this.host.viewPager.setCurrentItem(index);
    }
}
