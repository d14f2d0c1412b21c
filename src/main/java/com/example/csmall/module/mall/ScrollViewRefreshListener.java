/*
 * Handles pull-down on a recommendation fragment's scroll view. It asks the fragment's activity to
 * refresh, then posts MallRefreshRunnable to the refresh view 500 ms later. Pull-up does nothing.
 */
package com.example.csmall.module.mall;

import android.widget.ScrollView;

class ScrollViewRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final CommodityRecommendBaseFragment fragment;

    ScrollViewRefreshListener(final CommodityRecommendBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView>
                                            refreshView) {
        this.fragment.activity.refresh();
        // Posting to the refresh view's message queue runs the runnable on the UI thread after the
        // delay.
        this.fragment.refreshView.postDelayed(new MallRefreshRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView>
                                          refreshView) {
        // Irrelevant.
    }
}
