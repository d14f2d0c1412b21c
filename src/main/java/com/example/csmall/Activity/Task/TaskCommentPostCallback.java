/*
 * Handles the reply to posting a comment from TaskInfoActivity: on "success" the task detail is
 * loaded again through loadTaskDetail, otherwise a "comment failed" toast appears.
 */
package com.example.csmall.Activity.Task;

import android.widget.Toast;

class TaskCommentPostCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TaskInfoActivity activity;

    TaskCommentPostCallback(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * A failed request gives the user no message.
     */
    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException error, final String msg) {
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        if (response.result.contains("success")) {
            this.activity.loadTaskDetail();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "评论失败", Toast.LENGTH_SHORT).show();
        }
    }
}
