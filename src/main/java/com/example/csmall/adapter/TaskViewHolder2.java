/*
 * Holds the avatar, image, like icon and text views of one task row, together with the
 * TaskAllAdapter it is given.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.toolers.CircleImageView;

class TaskViewHolder2 {
	final TaskAllAdapter adapter;
	CircleImageView avatar;
	ImageView image, likeIcon;
	TextView nameView, timeView, contentView, likeCountView,
			commentCountView, locationView, priceView;

	TaskViewHolder2(TaskAllAdapter adapter) {
		this.adapter = adapter;
	}
}
