/*
 * Opens ImagePagerActivity at the tapped image, passing the task's image URLs plus its title and
 * publisher name as the two captions.
 */
package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.view.View;

import com.example.csmall.toolers.ItemClickListener;

class TaskInfoImageItemClickListener implements ItemClickListener {
    final TaskInfoActivity activity;

    TaskInfoImageItemClickListener(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // The Intent is kept in the activity's shared intent field, overwriting any earlier one.
        this.activity.intent = new Intent(this.activity, ImagePagerActivity.class);
        // For example, tapping position 2 starts the pager on the third URL.
        this.activity.intent.putExtra("image_index", position);
        this.activity.intent.putExtra("image_urls", this.activity.imageUrls);
        this.activity.intent.putExtra("image_title", this.activity.taskTitle);
        this.activity.intent.putExtra("image_title1", this.activity.publisherName);
        this.activity.startActivity(this.activity.intent);
    }
}
