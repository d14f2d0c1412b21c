package com.example.csmall.Activity.Task;

import android.widget.Toast;
import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;

class ReleaseSubmitCallback extends d<String>
{
    final ReleaseTaskActivity activity;

    ReleaseSubmitCallback(ReleaseTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void a(b_2 exception, String message) {
        // The upload state is reset so the next submit starts again from the first image.
        activity.uploadIndex = 0;
        activity.imageIds = new StringBuffer();
        Toast.makeText(activity.getApplicationContext(), "上传任务失败", Toast.LENGTH_LONG).show();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void a(i<String> response)
    {
        // Success is detected by the substring "success" anywhere in the body.
        if (response.a.contains("success"))
        {
            Toast.makeText(activity.getApplicationContext(), "上传任务成功", Toast.LENGTH_LONG).show();
            activity.loadingDialog.dismiss();
            // Result code 10 is returned to the caller only after a successful release.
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
