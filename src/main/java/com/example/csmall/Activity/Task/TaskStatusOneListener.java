package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.PopupWindow;

import com.example.csmall.Util.UiHelper;

class TaskStatusOneListener implements View.OnClickListener {
    final TaskAllActivity activity;
    final PopupWindow window;
    
    TaskStatusOneListener(TaskAllActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        activity.selectTabs(activity.tabUserType, activity.headerTabUserType);
        activity.page = 1;
        activity.userType = "1";
        activity.loadTasks();
        activity.loadingDialog = UiHelper.createLoadingDialog(activity, "加载中..");
        activity.loadingDialog.show();
        window.dismiss();
    }
}
