/*
 * Popup item that switches the user-type filter to "9". It highlights the user-type tab, goes back
 * to page 1, reloads the tasks through the activity and closes the popup.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.PopupWindow;

class TaskStatusNineListener implements View.OnClickListener {
    final TaskAllActivity activity;
    final PopupWindow window;
    
    TaskStatusNineListener(TaskAllActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        activity.selectTabs(activity.tabUserType, activity.headerTabUserType);
        activity.page = 1;
        activity.userType = "9";
        activity.loadTasks();
        window.dismiss();
    }
}
