/*
 * Retries playback after an error by showing the loading state and restarting the room's video
 * from its URI.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PlayerPrepareTask parent;

    RetryClickListener(PlayerPrepareTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Loading is shown first so the error text is replaced while the video prepares again.
        this.parent.activity.loadingView3.showLoading();
        this.parent.activity.videoView.setVideoURI(this.parent.activity.videoUri);
        this.parent.activity.videoView.start();
    }
}
