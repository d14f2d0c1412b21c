/*
 * Runs on a worker thread started by playVoice and asks VoiceRecorder to play the path, passing a
 * completion listener.
 */
package com.dorverix.wechat.chat.adapter;

import com.example.csmall.Util.VoiceRecorder;

class VoicePlayRunnable implements Runnable {
	VoicePlayRunnable(VoicePlayClickListener player, String path) {
		this.player = player;
		this.path   = path;
	}

	final VoicePlayClickListener player;
	final String path;

	@Override
	public void run() {
		VoiceRecorder.getInstance().playVoice(path, new PlaybackCompletionListener(this));
	}
}
