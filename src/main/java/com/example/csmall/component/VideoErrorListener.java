/*
 * Handles a playback error. It marks the helper's state as error, forwards the error to the
 * caller's listener, resets the player and reports both codes.
 */
package com.example.csmall.component;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final VideoPlayerHelper owner;

    VideoErrorListener(VideoPlayerHelper owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        owner.state = -1;
        if (owner.errorListener != null) {
            owner.errorListener.onError(mp, what, extra);
        }
        try {
            mp.reset();
            // State becomes idle (3) only if reset succeeds; otherwise it stays at error (-1).
            owner.state = 3;
        } catch (IllegalStateException e) {
            ReportManager.getInstance().reportException(null, e);
        }
        String informationMessage = new StringBuilder("视频播放失败。 maincode:").append(what)
                .append(" extra:").append(extra).toString();
        ReportManager.getInstance().reportErrorMessage("MediaPlayerHelper", informationMessage);
        // Returning true tells VideoView the error is handled, so VideoView does not run its own
        // error handling.
        return true;
    }
}
