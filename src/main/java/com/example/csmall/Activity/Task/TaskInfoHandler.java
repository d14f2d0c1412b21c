/*
 * Handles only message 2, which TaskCommentCallback sends once comments are parsed; other codes
 * are ignored.
 */
package com.example.csmall.Activity.Task;

import android.os.Handler;
import android.os.Message;

class TaskInfoHandler extends Handler {
    final TaskInfoActivity activity;

    TaskInfoHandler(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 2:
                // The first message creates TaskCommentAdapter and sets it on listView; later ones
                // only notify the existing adapter.
                if (this.activity.headerAdapter != null) {
                    this.activity.headerAdapter.notifyDataSetChanged();
                } else {
                    this.activity.headerAdapter = new TaskCommentAdapter(this.activity);
                    this.activity.listView.setAdapter(this.activity.headerAdapter);
                }
                break;
        }
    }
}
