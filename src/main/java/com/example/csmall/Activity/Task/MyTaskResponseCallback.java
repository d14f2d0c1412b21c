package com.example.csmall.Activity.Task;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.model.PloyMyTask;

class MyTaskResponseCallback extends d<String>
{
    final MyTaskInfoActivity activity;

    MyTaskResponseCallback(MyTaskInfoActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void a(b_2 exception, String message) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void a(i<String> response) {
        activity.loadingDialog.dismiss();
        // Only a body containing "success" replaces myTasks. Other replies leave the list as it
        // was.
        if (response.a.contains("success"))
        {
            // The list is cleared and refilled in place, not reassigned, and then message 1
            // refreshes the list view.
            activity.myTasks.clear();
            activity.myTaskData = activity.gson.fromJson(response.a, PloyMyTask.class);
            activity.myTasks.addAll(activity.myTaskData.mytask);
            activity.handler.sendEmptyMessage(1);
        }
    }
}
