/*
 * Receives the outcome of downloading a voice file. On success it plays the saved file through the
 * owning listener; on failure it only logs.
 */
package com.dorverix.wechat.chat.adapter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class VoiceDownloadCallback extends RequestCallBack<File> {
	VoiceDownloadCallback(VoicePlayClickListener owner) {
		this.owner = owner;
	}

	final VoicePlayClickListener owner;

	@Override
	public void onFailure(HttpException exception, String msg) {
		Log.d("VoicePlayClickListener", "onFailure msg = "+ msg);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// The result path is the file written by FileDownloader, the same path the owner later
		// finds already cached.
		String localPath = responseInfo.result.getPath();
		Log.d("VoicePlayClickListener", "onSuccess path = "+ localPath);
		owner.playVoice(localPath);
	}
}
