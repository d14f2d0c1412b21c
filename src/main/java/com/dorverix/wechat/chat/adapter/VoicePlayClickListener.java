/*
 * Plays a voice message when its icon is tapped. Any playback already running is stopped first.
 * Sent messages then play their local file. Received ones are marked listened and play a file
 * cached under the message id, downloading it there first through VoiceDownloadCallback when
 * absent. playVoice mutes an enclosing LiveRoomActivity, records playingId on the adapter, routes
 * audio to the speaker and starts the animation. The audio itself is handed to a VoicePlayRunnable
 * thread. When the clip ends, PlaybackCompletionListener and PlaybackStopRunnable undo this state
 * on the UI thread.
 */
package com.dorverix.wechat.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.csmall.R;
import com.example.csmall.Util.VoiceRecorder;
import com.example.csmall.component.FileDownloader;
import com.example.csmall.component.chat.ChatType;
import com.example.csmall.component.chat.Message2;
import com.example.csmall.component.chat.MessageDirection;
import com.example.csmall.component.chat.VoiceBody;
import com.example.csmall.business.PathUtil;
import com.example.csmall.module.livecommodity.LiveRoomActivity;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener
{
	public static boolean isPlaying = false;
	public static VoicePlayClickListener currentListener = null;
	Message2          message;
	MessageAdapter    adapter;
	ImageView         voiceIcon;
	ImageView         unreadView;
	AnimationDrawable animation = null;
	MediaPlayer       player    = null;
	VoiceBody         voiceBody;
	Activity          activity;
	private ChatType messageExtra;

	/**
	 * Captures the row's icon and unread dot. Because rows are recycled, a fresh listener is built
	 * on every bind.
	 */
	public VoicePlayClickListener(Message2 message, ImageView v, ImageView iv_read_status, MessageAdapter adapter, Activity activity, String username) {
		Log.d("VoicePlayClickListener", "VoicePlayClickListener ... ");
		this.message       = message;
		this.voiceBody     = (VoiceBody) message.getBody();
		this.unreadView    = iv_read_status;
		this.adapter       = adapter;
		this.voiceIcon     = v;
		this.activity      = activity;
		this.messageExtra = message.getChatType();
	}

	/**
	 * Only takes effect inside LiveRoomActivity; muted is true while a clip plays and false once
	 * it stops.
	 */
	void updateLiveRoom(boolean muted) {
		if(activity instanceof LiveRoomActivity) {
			((LiveRoomActivity)activity).setMuted(muted);
		}
	}

	/**
	 * The icon must hold an AnimationDrawable resource before getDrawable is cast and started.
	 */
	private void startAnimation() {
		if (message.direction == MessageDirection.RECEIVE)
			voiceIcon.setImageResource(R.anim.voice_from_icon);
		else
			voiceIcon.setImageResource(R.anim.voice_to_icon);
		animation = (AnimationDrawable) voiceIcon.getDrawable();
		animation.start();
	}

	/**
	 * Stops the shared recorder's playback first, then resets the icon and unmutes.
	 * notifyDataSetChanged lets other rows drop their animation too.
	 */
	public void stopPlaying() {

		VoiceRecorder.getInstance().stopPlaying();
		if (animation != null) {
			animation.stop();
		}
		if (message.direction == MessageDirection.RECEIVE)
			voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
		else
			voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
		updateLiveRoom(false);
		adapter.notifyDataSetChanged();
	}

	/**
	 * playingId is set before the thread starts, so any rebind during playback shows this row as
	 * playing.
	 */
	public void playVoice(String filePath) {
		updateLiveRoom(true);
		adapter.setPlayingId(message.getMsgId());
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		am.setMode(AudioManager.MODE_NORMAL);
		am.setSpeakerphoneOn(true);

		// Playback runs off the UI thread; completion comes back through
		// PlaybackCompletionListener.
		new Thread(new VoicePlayRunnable(this, filePath)).start();

		startAnimation();

		// 如果是接收的消息
		try {
			// Hiding the dot here matches setListened in onClick, so the row stays read after
			// rebinding.
			if (message.direction == MessageDirection.RECEIVE) {
				// 设置已读标签
				unreadView.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// Only one clip plays at a time: a running one is stopped before the new one starts.
		if (VoiceRecorder.getInstance().playing) {
			stopPlaying();
		}
		if (message.direction == MessageDirection.SEND) {
			Log.d("VoicePlayClickListener", "voiceBody.getLocalUrl() = "+voiceBody.getLocalUrl());
			playVoice(voiceBody.getLocalUrl());
		}
		if (message.direction == MessageDirection.RECEIVE) {
			Log.d("VoicePlayClickListener", "voiceBody.getRemoteUrl() = "+voiceBody.getRemoteUrl());

			// The message is marked listened before the file is fetched, even if the download
			// later fails.
			message.setListened(true);
				// 下载语音文件
				String remotePath = voiceBody.getRemoteUrl();
				// Voice files are keyed by msgId, so a second tap plays the cached copy without
				// downloading again.
				if (new File(PathUtil.getVoiceFilePath(message.getMsgId())).exists()) {
					String localPath = PathUtil.getVoiceFilePath(message.getMsgId());
					playVoice(localPath);
				} else {
					FileDownloader.download(remotePath, PathUtil.getVoiceFilePath(message.getMsgId()), new VoiceDownloadCallback(this));
				}
		}
	}
}
