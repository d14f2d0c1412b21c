/*
 * Main-thread handler that applies data already stored in TaskAllActivity to its views. Message 1
 * shows or refreshes the task list, message 3 fills the banner, and other codes are ignored.
 */
package com.example.csmall.Activity.Task;

import android.os.Handler;
import android.os.Message;

import com.example.csmall.adapter.TaskAllAdapter;

class TaskHandler extends Handler {
    final TaskAllActivity activity;
    
    TaskHandler(TaskAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The adapter is created on the first non-empty list. A null or empty first load
                // leaves it null, so a later message 1 can still create it.
                if (activity.adapter == null) {
                    if (activity.tasks != null && activity.tasks.size() > 0) {
                        activity.adapter = new TaskAllAdapter(activity.tasks, activity);
                        activity.listView.setAdapter(activity.adapter);
                    }
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                // Each banner item adds its image to bannerUrls and its zy_advertising_url to
                // bannerTexts, keeping both lists index-aligned for the indicator.
                if (activity.bannerData != null && activity.bannerData.data != null && activity.bannerData.data.size() > 0) {
                    for (int i = 0; i < activity.bannerData.data.size(); i++) {
                        activity.bannerUrls.add(activity.bannerData.data.get(i).zy_advertising_img);
                        activity.bannerTexts.add(activity.bannerData.data.get(i).zy_advertising_url);
                    }
                    activity.bannerIndicator.setupLayoutByImageUrl(activity.bannerUrls);
                }
                break;
        }
    }
}
