/*
 * Handles the response that loads the "my task" list. The loading dialog is dismissed on every
 * outcome, and a body containing "success" is parsed with the activity's Gson into PloyMyTask.
 */
package com.example.csmall.Activity.Task;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.model.PloyMyTask;

class MyTaskResponseCallback extends RequestCallBack<String>
{
    final MyTaskInfoActivity activity;

    MyTaskResponseCallback(MyTaskInfoActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        activity.loadingDialog.dismiss();
        // contains is a substring check, so "success" anywhere in the body counts; any other body
        // only dismisses the dialog.
        if (response.result.contains("success"))
        {
            // The shared list is cleared and refilled rather than reassigned; message 1 then tells
            // the handler to create or refresh the adapter.
            activity.myTasks.clear();
            activity.myTaskData = activity.gson.fromJson(response.result, PloyMyTask.class);
            activity.myTasks.addAll(activity.myTaskData.mytask);
            activity.handler.sendEmptyMessage(1);
        }
    }
}
