/*
 * Plays a list of video URLs one at a time in a VideoView, advancing an index that persists across
 * calls.
 */
package com.example.csmall.business.live2;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.VideoView;

import java.util.List;

public class VideoPlaylistPlayer
{
	private final VideoView videoView;
	private List<String> playlist;
	/**
	 * Starts at -1 so the first playNext plays item 0.
	 */
	private int index = -1;
	private final String url;
	private boolean started;

	public VideoPlaylistPlayer(VideoView videoView, String url)
	{
		this.videoView = videoView;
		this.url = url;
	}

	private void playNext()
	{
		if (playlist == null || playlist.isEmpty())
			return;
		// Past the end, the index still grows and nothing plays.
		index++;
		if (index < playlist.size())
		{
			videoView.setVideoURI(Uri.parse(playlist.get(index)));
			videoView.start();
		}
	}

	/**
	 * Plays at once when url is empty or started is true; otherwise it only stores the list. The
	 * index is not reset, so a new list continues after the previous position.
	 */
	public void setPlaylist(List<String> playlist)
	{
		this.playlist = playlist;
		if (TextUtils.isEmpty(url))
			playNext();
		else if (started)
			playNext();
	}
}
