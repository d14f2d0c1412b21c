/*
 * Holder for the views of one bid row, together with the activity it was made for.
 */
package com.example.csmall.Activity.Task;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.toolers.CircleImageView;

/**
 * Views of one bid row of TaskBidAdapter.
 */
class TaskBidViewHolder {
	/**
	 * Only the activity is set by the constructor; the views stay null until assigned.
	 */
	final TaskManageActivity activity;
	CircleImageView avatarImage;
	TextView nameText, readStateText, timeText, indexText, markText;
	ImageView imageOne, imageTwo, imageThree, imageFour;
	LinearLayout imageLayout;

	TaskBidViewHolder(TaskManageActivity activity) {
		this.activity = activity;
	}
}
