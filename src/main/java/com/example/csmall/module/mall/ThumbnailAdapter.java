/*
 * Adapter that shows each URL in images as a thumbnail, loaded through the host adapter's fragment
 * image loader. Tapping one opens the image viewer at that position.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.csmall.ui.effect.DisplayUtil;

import java.util.List;

class ThumbnailAdapter extends BaseAdapter {
    /**
     * Raw list of image URL strings. getView casts each item to String, and the click listener
     * casts the whole list to ArrayList.
     */
    final List images;
    final CommentAdapter host;

    ThumbnailAdapter(CommentAdapter host, List images) {
        this.host = host;
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object getItem(int position) {
        return this.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new ImageView(this.host.fragment.context);
        }
        this.host.fragment.imageLoader.displayImage((String) this.images.get(position), (ImageView) convertView);
        // A new listener is set on every bind, so a recycled view opens the image at its current
        // position.
        convertView.setOnClickListener(new ThumbnailClickListener(this, position));
        // Width and height start as match-parent but are overridden to 56dp, with a 15px right
        // margin between thumbnails.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, 0, 15, 0);
        layoutParams.height = DisplayUtil.dpToPx(this.host.fragment.context, 56.0f);
        layoutParams.width = DisplayUtil.dpToPx(this.host.fragment.context, 56.0f);
        convertView.setLayoutParams(layoutParams);
        return convertView;
    }
}
