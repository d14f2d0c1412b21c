/*
 * Hides the video overlay once the media is prepared and turns on looping for the underlying
 * MediaPlayer.
 */
package com.example.csmall.module.livecommodity;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerPrepareTask parent;

    PlayerPreparedListener(PlayerPrepareTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.parent.activity.loadingView3.hide();
        // With looping on, the video restarts at its end.
        this.parent.activity.player.getMediaPlayer().setLooping(true);
    }
}
