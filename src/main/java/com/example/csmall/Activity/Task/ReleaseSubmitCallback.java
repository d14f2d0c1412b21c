/*
 * Handles the final submit request when a task is released. A body containing "success" shows a
 * success toast, returns result code 10 and finishes the activity. Any other body, or an HTTP
 * failure, shows "上传任务失败" (task upload failed), dismisses the loading dialog and resets the image
 * upload progress.
 */
package com.example.csmall.Activity.Task;

import android.widget.Toast;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class ReleaseSubmitCallback extends RequestCallBack<String>
{
    final ReleaseTaskActivity activity;

    ReleaseSubmitCallback(ReleaseTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // uploadIndex and imageIds are reset so that a retry collects image ids from the first
        // image again.
        activity.uploadIndex = 0;
        activity.imageIds = new StringBuffer();
        Toast.makeText(activity.getApplicationContext(), "上传任务失败", Toast.LENGTH_LONG).show();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response)
    {
        if (response.result.contains("success"))
        {
            Toast.makeText(activity.getApplicationContext(), "上传任务成功", Toast.LENGTH_LONG).show();
            activity.loadingDialog.dismiss();
            // Result code 10 goes back to the activity that started this one, before finish closes
            // the screen.
            activity.setResult(10);
            activity.finish();
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "上传任务失败", Toast.LENGTH_LONG).show();
            activity.loadingDialog.dismiss();
            activity.uploadIndex=0;
            activity.imageIds=new StringBuffer();
        }
    }
}
