/*
 * Shows HomeFragment's back-to-top button only while the list is idle and scrolled away from the
 * top, and hides it whenever a scroll or fling is in progress.
 */
package com.example.csmall.Activity.Mall;

import android.view.View;
import android.widget.AbsListView;

/**
 * Tracks list scroll to show/hide the back-to-top button.
 */
class ListScrollListener implements android.widget.AbsListView.OnScrollListener {

    final HomeFragment fragment;

    ListScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Not needed.
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // isReadyForPullStart is true when the list is at its top. An idle list resting at the
            // top therefore leaves the button hidden, as the scroll already set it.
            if (!fragment.refreshListView.isReadyForPullStart()) {
                fragment.backToTopButton.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.backToTopButton.setVisibility(View.GONE);
        }
    }
}
