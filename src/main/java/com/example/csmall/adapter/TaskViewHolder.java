/*
 * Caches the views of one task_item row, covering the action bar with its delete and submit
 * buttons and the info bar with location, bid count and date. TaskListAdapter looks them up only
 * once per inflated row.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.toolers.CircleImageView;

class TaskViewHolder {
	final TaskListAdapter adapter;
	
	TaskViewHolder(TaskListAdapter adapter){
		this.adapter = adapter;
	}
	
	

	CircleImageView avatar;
	TextView nameView;
	TextView priceView;
	TextView titleView;
	TextView centerView;
	ImageView taskImage;
	LinearLayout actionLayout;
	LinearLayout infoLayout;
	

	TextView locationView;
	TextView bidCountView;
	TextView dateView;
	
	TextView deleteButton;
	TextView submitButton;
	ImageView publishTypeIcon;
}
