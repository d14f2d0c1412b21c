package com.example.csmall.Activity.Task;

import android.widget.Toast;

class TaskCommentPostCallback extends com.b.a.c.a.d<String> {
    final TaskInfoActivity activity;

    TaskCommentPostCallback(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Nothing is shown here, unlike a reply without "success".
     */
    @Override
    public void a(final com.b.a.b.b_2 error, final String msg) {
    }

    @Override
    public void a(final com.b.a.c.i<String> response) {
        // A posted comment triggers a full reload through loadTaskDetail rather than a local
        // insert.
        if (response.a.contains("success")) {
            this.activity.loadTaskDetail();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "评论失败", Toast.LENGTH_SHORT).show();
        }
    }
}
