/*
 * Resets voice playback on the UI thread after a clip ends. It stops the animation, clears the
 * adapter's playingId, and restores the static icon for the message direction. It then unmutes the
 * live room and tells VoiceRecorder to stop.
 */
package com.dorverix.wechat.chat.adapter;

import com.example.csmall.R;
import com.example.csmall.Util.VoiceRecorder;
import com.example.csmall.component.chat.MessageDirection;

class PlaybackStopRunnable implements Runnable {
	final PlaybackCompletionListener listener;

	PlaybackStopRunnable(PlaybackCompletionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.task.player.animation != null) {
			listener.task.player.animation.stop();
		}
		// Clearing playingId keeps later rebinds from restarting the animation on this row.
		listener.task.player.adapter.setPlayingId(null);
		if (listener.task.player.message.direction == MessageDirection.RECEIVE) {
			listener.task.player.voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
		} else {
			listener.task.player.voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
		}
		listener.task.player.updateLiveRoom(false);
		VoiceRecorder.getInstance().stopPlaying();
	}
}
