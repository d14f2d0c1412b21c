package com.example.csmall.Activity.Task;

import com.example.csmall.model.PloyComment;

/**
 * Stores the parsed comments on the activity and posts message 2 so the list updates through the
 * handler.
 */
class TaskCommentCallback extends com.b.a.c.a.d<String> {
    final TaskInfoActivity activity;

    TaskCommentCallback(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Nothing happens here; the comment list keeps its previous contents.
     */
    @Override
    public void a(final com.b.a.b.b_2 error, final String msg) {
    }

    @Override
    public void a(final com.b.a.c.i<String> response) {
        if (response.a.contains("success")) {
            this.activity.comment = this.activity.gson.fromJson(response.a, PloyComment.class);
            this.activity.handler.sendEmptyMessage(2);
        }
    }

}
