/*
 * Shows the fragment's back-to-top button only when scrolling comes to rest away from the top of
 * the pull-to-refresh list, and hides it while the list moves. Each scroll callback also copies
 * the list's scroll offset into fields shared with the fragment.
 */
package com.example.csmall.Activity.Mall;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class MallScrollListener implements AbsListView.OnScrollListener {

    final MallFragment fragment;

    MallScrollListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                //滚动停止
                Log.d("Mall_Fragmetnt", "onScrollStateChanged IDLE  ");
                // isReadyForPullStart is true when the list sits at its top, so the button stays
                // hidden there.
                if (!fragment.refreshListView.isReadyForPullStart()) {
                    fragment.backToTopButton.setVisibility(View.VISIBLE);
                }
                break;
            // Fling, touch scroll and any other state fall through to the default branch and hide
            // the button.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                //手指抛动时
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                //开始滚动时
            default:
                fragment.backToTopButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // footerCount is updated only while the last visible position is exactly 10, but
        // pendingCount takes the offset on every call.
        if (fragment.refreshListView.getRefreshableView().getLastVisiblePosition() == 10) {
            fragment.footerCount = view.getScrollY();
        }
        fragment.pendingCount = view.getScrollY();
    }

}
