/*
 * Caches the single image view of a community row for MyCommunityAdapter.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;

public class ImageViewHolder {

	final MyCommunityAdapter adapter;

	public ImageView imageView;

	public ImageViewHolder(MyCommunityAdapter adapter) {
		this.adapter = adapter;
	}

}
