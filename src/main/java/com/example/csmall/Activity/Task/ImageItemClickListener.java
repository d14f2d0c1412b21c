/*
 * Starts ImagePagerActivity when an image in the task header is clicked. It passes the clicked
 * index, the activity's comma-separated image URL string and two title strings, all read from the
 * adapter's TaskManageActivity.
 */
package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.view.View;

import com.example.csmall.toolers.ItemClickListener;

/**
 * Opens the image pager for the clicked header image.
 */
class ImageItemClickListener implements ItemClickListener
{

    private Intent intent;
    final TaskBidAdapter adapter;

    ImageItemClickListener(TaskBidAdapter adapter)
    {
        this.adapter=adapter;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        intent = new Intent(adapter.activity, ImagePagerActivity.class);

        intent.putExtra("image_index", position);
        intent.putExtra("image_urls", adapter.activity.imageUrls);
        // The "image_title" extra carries contactInfo, and the task title goes under
        // "image_title1".
        intent.putExtra("image_title", adapter.activity.contactInfo);
        intent.putExtra("image_title1", adapter.activity.taskTitle);

        adapter.activity.startActivity(intent);
    }
}
