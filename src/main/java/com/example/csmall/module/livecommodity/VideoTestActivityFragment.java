/*
 * Plays one fixed remote video in a VideoView with standard media controls as soon as the view is
 * created.
 */
package com.example.csmall.module.livecommodity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.csmall.R;

public class VideoTestActivityFragment extends android.support.v4.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_videotest, container, false);

        Uri uri = Uri.parse("http://media.example/product/2016/01/5d27824d59b31ee500003820cc90bce0/5291e0d590310.mp4");

        VideoView videoView = (VideoView) rootView.findViewById(R.id.videoview);

        MediaController mediaController = new MediaController(getActivity());

        // The MediaController gives the user play, pause and seek controls over this VideoView.
        videoView.setMediaController(mediaController);

        videoView.setVideoURI(uri);

        videoView.start();

        // Focus is requested after starting so the video view gets input right away.
        videoView.requestFocus();

        return rootView;
    }
}
