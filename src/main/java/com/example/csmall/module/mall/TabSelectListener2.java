/*
 * Switches the detail pager to the page whose index equals the clicked tab's index, so tab order
 * must match page order.
 */
package com.example.csmall.module.mall;

import com.example.csmall.ui.view.DetailTabSelectListener;

class TabSelectListener2 implements DetailTabSelectListener
{


    public void onTabClick(int tabIndex)
    {
        activity.viewPager.setCurrentItem(tabIndex);
    }

    final CommodityDetailActivity activity;

    TabSelectListener2(CommodityDetailActivity owner)
    {
        activity = owner;
    }
}
