/*
 * Runnable that moves the detail screen's scroll view to the fixed offset (10, 10) when it runs.
 */
package com.example.csmall.Activity.Discovery;

class ScrollOffsetTask implements Runnable
{
    final CommunityDetailActivity activity;
    
    ScrollOffsetTask(CommunityDetailActivity communityDetailActivity)
    {
        activity = communityDetailActivity;
    }
    
    @Override
    public void run()
    {
        activity.scrollView.scrollTo(10, 10);
    }
}
