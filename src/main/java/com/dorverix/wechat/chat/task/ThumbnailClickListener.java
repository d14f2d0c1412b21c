/*
 * Opens the picture the task loaded, reading the task's full path and activity only when the click
 * happens.
 */
package com.dorverix.wechat.chat.task;

import android.content.Intent;
import android.view.View;

import com.example.csmall.module.mall.CommodityImageActivity;

import java.util.ArrayList;

/**
 * A tap on a sent picture's thumbnail opens the full picture.
 */
class ThumbnailClickListener implements View.OnClickListener {
    final LoadImageTask task;

    ThumbnailClickListener(LoadImageTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> list = new ArrayList<String>();
        // The full local path goes in as the list's single entry, sent as "imgUrl" with index 0
        // under BUNDLE_KEY_IMAGE_NUMBER.
        list.add(task.localFullPath);
        task.activity.startActivity(new Intent(task.activity, CommodityImageActivity.class)
                .putStringArrayListExtra("imgUrl", list).putExtra("BUNDLE_KEY_IMAGE_NUMBER", 0));
    }
}
