/*
 * Fetches comments for TaskInfoActivity: a reply containing "success" is parsed with Gson into
 * activity.comment, then message 2 makes TaskInfoHandler create or refresh the comment adapter.
 */
package com.example.csmall.Activity.Task;

import com.example.csmall.model.PloyComment;

class TaskCommentCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TaskInfoActivity activity;

    TaskCommentCallback(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * A failed request changes nothing, so earlier comments stay shown.
     */
    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException error, final String msg) {
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        if (response.result.contains("success")) {
            this.activity.comment = this.activity.gson.fromJson(response.result, PloyComment.class);
            this.activity.handler.sendEmptyMessage(2);
        }
    }

}
