/*
 * Marks the owning helper as completed (state 1), then forwards completion to its completion
 * listener if one is set.
 */
package com.example.csmall.component;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayerHelper owner;

    VideoCompletionListener(VideoPlayerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.state = 1;
        if (owner.completionListener != null) {
            owner.completionListener.onCompletion(mp);
        }
    }
}
