/*
 * Caches the single image view of a post_image_item row for PostImageAdapter.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;

class PostImageViewHolder {
	final PostImageAdapter adapter;
	ImageView image;

	PostImageViewHolder(PostImageAdapter postimageadapter) {
		adapter = postimageadapter;
	}
}
