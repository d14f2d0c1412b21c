package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.model.PloyTaskAll;

/**
 * Applies one page of tasks to TaskAllActivity. When refresh is true the existing tasks are
 * replaced; otherwise the page is appended.
 */
class TaskAllLoadCallback extends com.b.a.c.a.d<String> {
    final TaskAllActivity activity;
    final boolean refresh;

    TaskAllLoadCallback(final TaskAllActivity activity, final boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void a(final com.b.a.b.b_2 error, final String msg) {
        this.activity.loadingDialog.dismiss();
        this.activity.listView.onRefreshComplete();
    }

    @Override
    public void a(final com.b.a.c.i<String> response) {
        // If response.a lacks "success", tasks are left untouched, but the dialog and refresh
        // indicator are still closed below.
        if (response.a.contains("success")) {
            this.activity.taskAll = this.activity.gson.fromJson(response.a, PloyTaskAll.class);
            if (this.refresh) {
                this.activity.tasks.clear();
            }
            if ((this.activity.taskAll.taskall != null) && (this.activity.taskAll.taskall.size() > 0)) {
                this.activity.tasks.addAll(this.activity.taskAll.taskall);
            } else if (!this.refresh) {
                Toast.makeText(this.activity.getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            this.activity.handler.sendEmptyMessage(1);
        }
        this.activity.loadingDialog.dismiss();
        this.activity.listView.onRefreshComplete();
    }
}
