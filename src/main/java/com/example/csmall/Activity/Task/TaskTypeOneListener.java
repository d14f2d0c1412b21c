/*
 * Popup item that sets the revision filter to "1". It highlights the revision tab, goes back to
 * page 1, reloads the tasks through the activity and closes the popup.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.PopupWindow;

class TaskTypeOneListener implements View.OnClickListener {
    final TaskAllActivity activity;
    final PopupWindow window;
    
    TaskTypeOneListener(TaskAllActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        activity.selectTabs(activity.tabRevision, activity.headerTabRevision);
        activity.page = 1;
        activity.revision = "1";
        activity.loadTasks();
        window.dismiss();
    }
}
