/*
 * Opens MyCommunityActivity for the logged-in user when the avatar is clicked. The token, avatar
 * and nickname of LoginManager's current user go into the "token", "titlePic" and "name" extras,
 * the same keys that DetailAuthorClickListener fills from article data.
 */
package com.example.csmall.Activity.Discovery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.csmall.business.login.LoginManager;

class CommunityAvatarClickListener implements View.OnClickListener
{
    final CommunityActivity activity;
    
    
    CommunityAvatarClickListener(CommunityActivity communityActivity)
    {
        activity = communityActivity;
    }
    
    @Override
    public void onClick(View view)
    {
        // The log line and each extra call getUser() again rather than holding one user object.
        Intent intent =
            new Intent(activity, MyCommunityActivity.class);
        intent.putExtra("token",
            LoginManager.getInstance(activity)
                .getUser()
                .getToken());
        Log.d(CommunityActivity.TAG_NAME,
            "LoginManager.getInstance(CommunityActivity.this).getCurrentUser().getAvatar() = "
                + LoginManager.getInstance(activity)
                    .getUser()
                    .getAvatar());
        intent.putExtra("titlePic",
            LoginManager.getInstance(activity)
                .getUser()
                .getAvatar());
        intent.putExtra("name",
            LoginManager.getInstance(activity)
                .getUser().nickname);
        activity.startActivity(intent);
    }
}
