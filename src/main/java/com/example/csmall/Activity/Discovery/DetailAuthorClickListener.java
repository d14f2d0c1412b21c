/*
 * Opens MyCommunityActivity for the author of the article shown in CommunityDetailActivity. It
 * fills the same three extras as the avatar listener, taking them from activity.article, so the
 * detail callback must already have set article.
 */
package com.example.csmall.Activity.Discovery;

import android.content.Intent;
import android.view.View;

class DetailAuthorClickListener implements View.OnClickListener
{
    final CommunityDetailActivity activity;
    
    
    DetailAuthorClickListener(CommunityDetailActivity communityDetailActivity)
    {
        activity = communityDetailActivity;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, MyCommunityActivity.class);
        intent.putExtra("token", activity.article.pt_article_userid);
        intent.putExtra("titlePic", activity.article.image);
        intent.putExtra("name", activity.article.username);
        activity.startActivity(intent);
    }
}
