/*
 * Bridges MediaPlayer completion back to the UI thread. onCompletion posts a PlaybackStopRunnable
 * through the owning listener's activity.
 */
package com.dorverix.wechat.chat.adapter;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final VoicePlayRunnable task;

	PlaybackCompletionListener(VoicePlayRunnable task) {
		this.task = task;
	}

	@Override
	public void onCompletion(MediaPlayer p) {
		task.player.activity.runOnUiThread(new PlaybackStopRunnable(this));
	}
}
