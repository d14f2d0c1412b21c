/*
 * Click handler that starts the share flow through the detail activity's shareHelper; it does not
 * post a comment.
 */
package com.example.csmall.Activity.Discovery;

import android.view.View;

class ReviewClickListener implements View.OnClickListener
{
    final CommunityDetailActivity activity;
    
    
    ReviewClickListener(CommunityDetailActivity communityDetailActivity)
    {
        activity = communityDetailActivity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.shareHelper.share();
    }
}
