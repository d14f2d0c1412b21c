package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.PopupWindow;

import com.example.csmall.Util.UiHelper;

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
        // Resets to page 1 with userType "3" before loadTasks, so the request starts from the
        // first page for that type.
        this.activity.selectTabs(this.activity.tabUserType, this.activity.headerTabUserType);
        this.activity.page = 1;
        this.activity.userType = "3";
        this.activity.loadTasks();
        // The dialog is created after the request is started and replaces any earlier
        // loadingDialog reference.
        this.activity.loadingDialog = UiHelper.createLoadingDialog(this.activity, "加载中..");
        this.activity.loadingDialog.show();
        this.window.dismiss();
    }
}
