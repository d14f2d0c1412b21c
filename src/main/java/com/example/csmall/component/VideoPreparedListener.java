/*
 * On preparation, marks the helper prepared (state 2), stores the MediaPlayer and applies a
 * pending mute, then calls the caller's prepared listener.
 */
package com.example.csmall.component;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlayerHelper owner;

    VideoPreparedListener(VideoPlayerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.state = 2;
        owner.mediaPlayer = mp;
        if (owner.muted) {
            owner.mediaPlayer.setVolume(0, 0);
        }
        if (owner.preparedListener != null) {
            owner.preparedListener.onPrepared(mp);
        }
    }
}
