/*
 * Shows a single image in a PhotoView, which gives pinch zoom; the address travels in the
 * fragment's arguments.
 */
package com.example.csmall.toolers.photoview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of the image pager: the image at the "url" argument, zoomable.
 */
public class PhotoViewFragment extends Fragment {

    /**
     * The address is passed through arguments, which the fragment keeps when the system re-creates
     * it.
     */
    public static Fragment newInstance(String url) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(inflater.getContext());
        // Loading starts again each time the view is created, for example when the pager rebuilds
        // this page.
        ImageLoader.getInstance().displayImage(getArguments().getString("url"), photoView);
        return photoView;
    }
}
