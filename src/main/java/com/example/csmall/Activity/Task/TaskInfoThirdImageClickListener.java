package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.view.View;

class TaskInfoThirdImageClickListener implements View.OnClickListener {
    final TaskInfoActivity activity;

    TaskInfoThirdImageClickListener(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Opens the image pager at index 2, the third of the work's pictures (workImageUrl), with
        // the work detail and title texts as its two captions.
        this.activity.intent = new Intent(this.activity, ImagePagerActivity.class);
        this.activity.intent.putExtra("image_index", 2);
        this.activity.intent.putExtra("image_title", this.activity.workDetailText);
        this.activity.intent.putExtra("image_urls", this.activity.workImageUrl);
        this.activity.intent.putExtra("image_title1", this.activity.workTitleText);
        this.activity.startActivity(this.activity.intent);
    }

}
