package com.dorverix.wechat.chat.adapter;

import android.util.Log;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;

import java.io.File;

/**
 * Plays the downloaded voice file through its owner once the download succeeds.
 */
class VoiceDownloadCallback extends d<File> {
	VoiceDownloadCallback(VoicePlayClickListener owner) {
		this.owner = owner;
	}

	final VoicePlayClickListener owner;

	@Override
	public void a(b_2 exception, String msg) {
		Log.d("VoicePlayClickListener", "onFailure msg = "+ msg);
	}

	@Override
	public void a(i<File> responseInfo) {
		String localPath = responseInfo.a.getPath();
		Log.d("VoicePlayClickListener", "onSuccess path = "+ localPath);
		owner.playVoice(localPath);
	}
}
