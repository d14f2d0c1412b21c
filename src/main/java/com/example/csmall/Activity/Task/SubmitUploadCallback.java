/*
 * Handles each image upload response of the submit screen. When the trimmed "msg" of the JSON body
 * is "success", its "state" value is appended to activity.imageIds and message 0 makes the handler
 * advance uploadIndex and call submitTask. Any other msg, or a body that cannot be parsed, shows
 * "提交失败" (submit failed), resets the index and id buffer and dismisses the dialog.
 */
package com.example.csmall.Activity.Task;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.toolers.LoadingDialogHelper;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitUploadCallback extends RequestCallBack<String>
{
    final SubmitTaskActivity activity;

    SubmitUploadCallback(SubmitTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        ToastUtils.showToast(activity, "提交失败");
        // The dialog is reached through LoadingDialogHelper.getInstance(activity) rather than
        // through a field on the activity.
        LoadingDialogHelper.getInstance(activity).dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response)
    {
        try {
            JSONObject object = new JSONObject(response.result);
            if (object.getString("msg").trim().equals("success")) {
                // collect the uploaded image ids, comma separated
                if (activity.uploadIndex == 0) {
                    // The first id is written without a separator and later ones get a leading
                    // comma; for example, ids a and b give "a,b".
                    activity.imageIds.append(object.getString("state"));
                } else {
                    activity.imageIds.append(",");
                    activity.imageIds.append(object.getString("state"));
                }
                activity.handler.sendEmptyMessage(0);
            } else {
                ToastUtils.showToast(activity, "提交失败");
                activity.uploadIndex = 0;
                activity.imageIds = new StringBuffer();
                LoadingDialogHelper.getInstance(activity).dismiss();
            }
        } catch (JSONException e) {
            // A missing "msg" or "state" key also ends here, because getString throws
            // JSONException.
            e.printStackTrace();
            ToastUtils.showToast(activity, "提交失败");
            activity.uploadIndex = 0;
            activity.imageIds = new StringBuffer();
            LoadingDialogHelper.getInstance(activity).dismiss();
        }
    }
}
