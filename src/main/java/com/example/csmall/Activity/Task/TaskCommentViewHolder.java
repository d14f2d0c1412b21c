/*
 * Holds the four views of one comment row, looked up once when TaskCommentAdapter inflates the row
 * and then reused through the row's tag.
 */
package com.example.csmall.Activity.Task;

import android.widget.TextView;

import com.example.csmall.toolers.CircleImageView;

class TaskCommentViewHolder {
    final TaskInfoActivity activity;
    CircleImageView avatar;
    TextView        name;
    TextView        content;
    TextView        floor;                                // 楼层

    TaskCommentViewHolder(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
