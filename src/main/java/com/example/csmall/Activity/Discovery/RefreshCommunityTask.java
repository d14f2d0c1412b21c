/*
 * Restarts the feed from page 1, so CommunityListCallback builds a new adapter instead of
 * appending, then reports completion to the activity.
 */
package com.example.csmall.Activity.Discovery;

import android.util.Log;

class RefreshCommunityTask implements Runnable
{
    final CommunityActivity activity;
    
    RefreshCommunityTask(CommunityActivity communityActivity)
    {
        activity = communityActivity;
    }
    
    @Override
    public void run()
    {
        Log.d(CommunityActivity.TAG_NAME, "onRefresh ... ");
        activity.pageNo = 1;
        activity.loadPage(String.valueOf(activity.pageNo));
        activity.onLoadFinished();
    }
}
