/*
 * Holds the views of one my_task_item row. They are found once when the row is inflated and reused
 * through the row tag whenever MyTaskAdapter recycles the row.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MyTaskViewHolder {
	final MyTaskAdapter adapter;
	
	MyTaskViewHolder(MyTaskAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView titleView;
	TextView centerView;
	TextView priceView;
	TextView reasonView;
	ImageView taskImage;
	LinearLayout reasonLayout;
	TextView deleteButton;
	TextView submitButton;
	LinearLayout footerLayout;
}
