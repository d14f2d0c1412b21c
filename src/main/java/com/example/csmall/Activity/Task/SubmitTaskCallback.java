/*
 * Handles the HTTP response to a task submission from SubmitTaskActivity. A submission counts as
 * successful only when the body contains "success" and its "statue" field trims to "0". In that
 * case it sets result code 10 and finishes the activity; otherwise it shows a failure toast. On
 * failure and after every success response, the activity's upload counter and image-id buffer are
 * reset and the loading dialog is dismissed, so the next submit starts from the first image.
 */
package com.example.csmall.Activity.Task;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.toolers.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitTaskCallback extends RequestCallBack<String> {
    final SubmitTaskActivity activity;
    
    SubmitTaskCallback (SubmitTaskActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(activity.getApplicationContext(), "提交任务失败", Toast.LENGTH_LONG).show();
        // Network failure resets upload progress, so a retry uploads from the start again.
        activity.uploadIndex = 0;
        activity.imageIds = new StringBuffer();
        LoadingDialogHelper.create(activity).dismiss();
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // A substring check runs before parsing, so a body without "success" is never parsed as
        // JSON.
        if (response.result.contains("success")) {
            try {
                JSONObject object = new JSONObject(response.result);
                if (object.getString("statue").trim().equals("0")) {
                    Toast.makeText(activity.getApplicationContext(), "提交任务成功", Toast.LENGTH_LONG).show();
                    activity.setResult(10);
                    activity.finish();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "提交任务失败", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // A malformed body shows no toast, but control still reaches the resets below.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "提交任务失败", Toast.LENGTH_LONG).show();
        }
        // These resets run after every branch above, including the JSON error path.
        activity.uploadIndex = 0;
        LoadingDialogHelper.create(activity).dismiss();
        activity.imageIds = new StringBuffer();
    }
}
