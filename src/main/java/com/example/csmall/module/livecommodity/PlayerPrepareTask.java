/*
 * Sets up playback for a LiveRoomActivity. It creates the playlist player and the player helper,
 * wires the prepared, error and retry listeners, and then starts the video from the room's URI.
 * The prepared, error and retry listeners each reach the activity through this task.
 */
package com.example.csmall.module.livecommodity;

import com.example.csmall.component.VideoPlayerHelper;
import com.example.csmall.business.live2.VideoPlaylistPlayer;

class PlayerPrepareTask implements Runnable {
    final LiveRoomActivity activity;

    PlayerPrepareTask(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // assistantAdapter must be set before the room detail callback runs, since that callback
        // writes the playlist into it.
        this.activity.assistantAdapter = new VideoPlaylistPlayer(this.activity.videoView, this.activity.videoUrl);
        this.activity.player = new VideoPlayerHelper(this.activity.videoView);
        this.activity.player.setPreparedListener(new PlayerPreparedListener(this));
        this.activity.player.setErrorListener(new PlayerErrorListener(this));
        this.activity.loadingView3.setErrorClickListener(new RetryClickListener(this));
        // The listeners are attached before the URI is set and playback starts, so the first
        // prepare or error is not missed.
        this.activity.videoView.setVideoURI(this.activity.videoUri);
        this.activity.videoView.start();
    }
}
