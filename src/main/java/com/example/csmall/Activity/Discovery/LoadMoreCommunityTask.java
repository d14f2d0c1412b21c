/*
 * Requests the next feed page using the current pageNo, which CommunityListCallback advances after
 * each non-empty page, then reports completion to the activity.
 */
package com.example.csmall.Activity.Discovery;

class LoadMoreCommunityTask implements Runnable
{
    final CommunityActivity activity;
    
    
    LoadMoreCommunityTask(CommunityActivity communityActivity)
    {
        activity = communityActivity;
    }
    
    @Override
    public void run()
    {
        activity.loadPage(String.valueOf(activity.pageNo));
        activity.onLoadFinished();
    }
}
