/*
 * Handles the response that loads the all-task list. The loading dialog is dismissed on every
 * outcome, and a body containing "success" is parsed with the activity's Gson into
 * PloyPartTaskAll.
 */
package com.example.csmall.Activity.Task;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.model.PloyPartTaskAll;

class PartTaskResponseCallback extends RequestCallBack<String>
{
    final MyTaskInfoActivity activity;

    PartTaskResponseCallback(MyTaskInfoActivity activity)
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
            // taskAlls is cleared and refilled in place from the taskall field; message 2 then
            // makes the handler build or notify the all-task adapter.
            activity.taskAlls.clear();
            activity.taskAllData = activity.gson.fromJson(response.result, PloyPartTaskAll.class);
            activity.taskAlls.addAll(activity.taskAllData.taskall);
            activity.handler.sendEmptyMessage(2);
        }
    }
}
