/*
 * Shows a tap-to-replay error on the room's video overlay when playback fails; RetryClickListener
 * handles that tap.
 */
package com.example.csmall.module.livecommodity;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final PlayerPrepareTask parent;

    PlayerErrorListener(PlayerPrepareTask parent) {
        this.parent = parent;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.parent.activity.loadingView3.showError("出错了，点击重播");
        // Returning false reports the error as not handled by this listener.
        return false;
    }
}
