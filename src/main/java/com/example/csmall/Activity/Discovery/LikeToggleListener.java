/*
 * Each click flips the like state of the shown article and swaps the icon to match. It then calls
 * praiseArticle with the article id and the views that list the likers' names.
 */
package com.example.csmall.Activity.Discovery;

import android.view.View;

import com.example.csmall.R;

class LikeToggleListener implements View.OnClickListener
{
    final CommunityDetailActivity activity;
    
    
    LikeToggleListener(CommunityDetailActivity communityDetailActivity)
    {
        activity = communityDetailActivity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (activity.isPraised)
        {
            activity.isPraised = false;
            activity.likeIcon.setImageResource(R.drawable.wutiaobi);
        }
        else
        {
            activity.isPraised = true;
            activity.likeIcon.setImageResource(R.drawable.tiaobi);
        }
        // The state and icon change before the request is sent, not after a reply arrives.
        String articleId = activity.article.pt_article_id;
        activity.praiseArticle(activity.praiseLayout, activity.praiseNamesText,
            articleId);
    }
}
