/*
 * Handles a pull-down on RecommendFragment by asking the host activity to refresh, then closing
 * the indicator after 500 ms through StopRefreshRunnable.
 */
package com.example.csmall.module.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RecommendRefreshListener implements OnRefreshListener2<ScrollView>
{


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase)
    {
        fragment.activity.refresh();
        // The delay is fixed, so the indicator closes whether or not the activity's refresh has
        // finished.
        fragment.refreshView.postDelayed(new StopRefreshRunnable(this), 500L);
    }

    /**
     * Left empty because the list only allows pulling from the start.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase)
    {
    }

    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment owner)
    {
        fragment = owner;
    }
}
