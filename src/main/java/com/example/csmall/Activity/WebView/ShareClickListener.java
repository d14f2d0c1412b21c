/*
 * Share button handler. At click time it builds a ShareLauncher from the activity's description,
 * title, URL and image URL, then starts sharing. The URL already carries the uid parameter if a
 * user was logged in.
 */
package com.example.csmall.Activity.WebView;

import android.view.View;

import com.example.csmall.component.share.ShareLauncher;

class ShareClickListener implements View.OnClickListener {
    final ShareWebActivity activity;
    
    ShareClickListener(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareLauncher shareLauncher = new ShareLauncher(this.activity, this.activity.description, this.activity.title, this.activity.url, this.activity.imageUrl);
        shareLauncher.share();
    }
}
