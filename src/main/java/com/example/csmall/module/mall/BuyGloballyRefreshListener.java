/*
 * Handles both pull gestures on a pull-to-refresh scroll view without loading any data. Pulling
 * down scrolls the activity to the top and pulling up scrolls it to the bottom, and each gesture
 * posts a runnable that ends the refresh.
 */
package com.example.csmall.module.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

class BuyGloballyRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final BuyGloballyActivity activity;

    final PullToRefreshScrollView scrollView;

    BuyGloballyRefreshListener(BuyGloballyActivity activity, PullToRefreshScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        activity.scrollToTop();
        // The refresh is completed 500 ms later; without this posted runnable, nothing here would
        // call onRefreshComplete and the view would stay refreshing.
        scrollView.postDelayed(new BuyGloballyPullDownDone(this), 500);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        activity.scrollToBottom();
        scrollView.postDelayed(new BuyGloballyPullUpDone(this), 500);
    }

}
