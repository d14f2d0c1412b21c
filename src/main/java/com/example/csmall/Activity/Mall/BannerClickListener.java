/*
 * Click handler for one homepage banner entry. It keeps the fragment and the banner item it was
 * built with, and on each click passes the item's link type and link value to ActivityNavigator
 * along with the fragment's host activity.
 */
package com.example.csmall.Activity.Mall;

import android.view.View;

import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.model.mall.MallTopData;

/**
 * Opens banner targets with fragment context.
 */
class BannerClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final MallTopData.SmallTopDataItem item;

    BannerClickListener(HomeFragment fragment, MallTopData.SmallTopDataItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.switchOtherActivity(
                fragment.getActivity(),
                item.hrefType,
                item.hrefValue
        );
    }
}
