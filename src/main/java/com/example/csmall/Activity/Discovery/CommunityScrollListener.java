/*
 * Reacts to scroll-state changes in the community list. Every change hides the search bar, and the
 * add button is shown only while the list is idle; it is hidden during touch scrolling and
 * flinging.
 */
package com.example.csmall.Activity.Discovery;

import android.view.View;
import android.widget.AbsListView;

class CommunityScrollListener implements AbsListView.OnScrollListener
{
    final CommunityActivity activity;
    
    
    CommunityScrollListener(CommunityActivity communityActivity)
    {
        activity = communityActivity;
    }
    
    /**
     * Per-frame scroll positions are ignored; only state transitions matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
        int visibleItemCount, int totalItemCount)
    {
        
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        activity.setSearchBarVisible(false);
        // 停止滑动
        if (scrollState == SCROLL_STATE_IDLE)
        {
            activity.addButton.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.addButton.setVisibility(View.GONE);
        }
    }
}
