package com.example.csmall.Activity.Task;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.model.PloyPartTaskAll;

class PartTaskResponseCallback extends d<String>
{
    final MyTaskInfoActivity activity;

    PartTaskResponseCallback(MyTaskInfoActivity activity)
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
        // Only a body containing "success" replaces taskAlls. Other replies leave the list
        // unchanged.
        if (response.a.contains("success"))
        {
            // The list is cleared and refilled in place, not reassigned, and then message 2
            // refreshes the list view.
            activity.taskAlls.clear();
            activity.taskAllData = activity.gson.fromJson(response.a, PloyPartTaskAll.class);
            activity.taskAlls.addAll(activity.taskAllData.taskall);
            activity.handler.sendEmptyMessage(2);
        }
    }
}
