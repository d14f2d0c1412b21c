/*
 * Attaches prepared, completion and error listeners to a VideoView. These listeners keep a shared
 * state code and the current MediaPlayer on this helper. The MediaPlayer is known only after
 * preparation, so getMediaPlayer returns null before then. A mute set earlier is stored and
 * applied when preparation finishes. Caller listeners set here run after the helper updates its
 * state.
 */
package com.example.csmall.component;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.example.csmall.MyApplication;

public class VideoPlayerHelper {

    private VideoView videoView;
    // 3 idle, 2 prepared, 1 completed, -1 error
    volatile int state = 3;

    MediaPlayer mediaPlayer;
    MediaPlayer.OnPreparedListener preparedListener;
    MediaPlayer.OnCompletionListener completionListener;
    MediaPlayer.OnErrorListener errorListener;
    /**
     * Read by the prepared callback on preparation, so a mute requested before the player exists
     * still takes effect.
     */
    volatile boolean muted;

    private static final AudioManager audioManager = (AudioManager) MyApplication.getInstance()
            .getSystemService(Context.AUDIO_SERVICE);

    public VideoPlayerHelper(VideoView videoView) {
        this.videoView = videoView;
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        this.videoView.setOnErrorListener(new VideoErrorListener(this));
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setMuted(boolean muted) {
        try {
            this.muted = muted;
            if (mediaPlayer != null) {
                if (muted) {
                    mediaPlayer.setVolume(0, 0);
                } else {
                    // Unmuting scales both channels by the music stream's current volume over its
                    // maximum: 6 of 15 gives 0.4.
                    float ratio = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager
                            .STREAM_MUSIC);
                    mediaPlayer.setVolume(ratio, ratio);
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from setVolume is reported instead of thrown; the muted
            // flag is already stored by this point.
            ReportManager.getInstance().reportException(null, e);
        }

    }
}
