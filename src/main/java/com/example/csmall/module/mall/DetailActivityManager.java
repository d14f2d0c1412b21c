/*
 * Tracks open detail activities in one shared static list in the order they were added, so the
 * oldest can be finished first.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DetailActivityManager {
    public static List<Activity> activities = new ArrayList();

    // Keeps at most two detail pages open by finishing the oldest one
    public static void finishOldestActivity() {
        // Only one activity is finished per call: with four entries, one call leaves three.
        if (activities.size() > 2) {
            activities.get(0).finish();
            activities.remove(0);
            Log.i("DeatilActivityManager", "删除了第0个CommodityActivity");
        }
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Matches by identity. If the same activity was added twice, only its last occurrence is
     * removed; an activity not in the list leaves it unchanged.
     */
    public static void removeActivity(Context activity) {
        int index = -1;
        for (int j = 0; j < activities.size(); j++) {
            if (activities.get(j) == activity) {
                Log.i("DeatilActivityManager", "删除了第" + j + "个");
                index = j;
            }
        }
        if (index != -1) {
            activities.remove(index);
        }
    }
}
