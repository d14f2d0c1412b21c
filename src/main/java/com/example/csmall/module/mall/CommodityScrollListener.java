/*
 * Reacts to vertical scrolling of the detail page by toggling the tab bar, the top bar and the
 * scroll view's touch interception, all measured against the bottom of the in-page tab strip.
 */
package com.example.csmall.module.mall;

import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.ui.view.ScrollChangeListener;

class CommodityScrollListener implements ScrollChangeListener {

    final CommodityDetailActivity activity;

    CommodityScrollListener(CommodityDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onScroll(int y) {
        // The threshold is stored on the activity as selectedIndex, so that field always holds the
        // value from the latest scroll event.
        activity.selectedIndex = activity.tabDetail.getBottom();
        AppLog.debug("CommodityDetailActivity", "onScroll:scrollY:" + y + " mYTabMove:" + activity.selectedIndex);

        // Example: with a tab strip bottom of 800 and a height of 60, the tab bar is hidden at y
        // 799 and shown at 800, and interception stays on while y is below 800 - 60 - 20 = 720.
        if (y < activity.selectedIndex) {
            activity.tabBar.setVisibility(View.GONE);
        } else {
            activity.tabBar.setVisibility(View.VISIBLE);
        }

        if (y < activity.selectedIndex - activity.tabDetail.getHeight()-20) {
            activity.scrollView.setInterceptTouch(true);
        } else {
            activity.scrollView.setInterceptTouch(false);
        }

        // The top bar is hidden only at exactly y 0; any other offset shows it.
        if (y == 0) {
            activity.topBar.setVisibility(View.GONE);
        } else {
            activity.topBar.setVisibility(View.VISIBLE);
        }
    }
}
