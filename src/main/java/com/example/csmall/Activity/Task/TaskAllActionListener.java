/*
 * Popup click handler that switches TaskAllActivity to user type "3". It highlights the user-type
 * tabs, restarts paging and reloads tasks, then closes the popup.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.PopupWindow;

class TaskAllActionListener implements View.OnClickListener {
    final TaskAllActivity activity;
    final PopupWindow window;

    TaskAllActionListener(final TaskAllActivity activity, final PopupWindow window) {
        super();
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(final View view) {
        this.activity.selectTabs(this.activity.tabUserType, this.activity.headerTabUserType);
        // Reset before loadTasks so the reload starts from page 1.
        this.activity.page = 1;
        this.activity.userType = "3";
        this.activity.loadTasks();
        this.window.dismiss();
    }
}
