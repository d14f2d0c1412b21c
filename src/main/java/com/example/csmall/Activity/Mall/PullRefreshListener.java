/*
 * Connects HomeFragment's pull-to-refresh list to its loaders. Pulling down always reloads.
 * Pulling up reloads when fragment.isLoading is true and otherwise requests the next page, and
 * HomeDataCallback sets that flag from the last non-empty result.
 */
package com.example.csmall.Activity.Mall;

import android.widget.ListView;

/**
 * Handles pull-to-refresh and load-more logic for the homepage list.
 */
class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

    final HomeFragment fragment;

    PullRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        fragment.reload();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        if (fragment.isLoading) {
            fragment.reload();
        } else {
            fragment.loadNextPage();
        }
    }
}
