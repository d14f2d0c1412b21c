/*
 * Does the same page loading for TaskAllActivity as TaskAllLoadCallback: it parses a "success"
 * reply into taskAll, replaces or extends tasks and sends message 1 to the handler. Each use of
 * loadingDialog here is null-checked, so the callback also works when the activity has no loading
 * dialog.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.model.PloyTaskAll;

class TaskAllRefreshCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TaskAllActivity activity;
    /**
     * True replaces tasks with the new page; false appends it and rolls page back on failure.
     */
    final boolean refresh;

    TaskAllRefreshCallback(final TaskAllActivity activity, final boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException error, final String msg) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.listView.onRefreshComplete();
        // A later page that fails is asked for again by the next pull.
        if (!this.refresh) {
            this.activity.page--;
        }
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        if (response.result.contains("success")) {
            this.activity.taskAll = this.activity.gson.fromJson(response.result, PloyTaskAll.class);
            if (this.refresh) {
                this.activity.tasks.clear();
            }
            if ((this.activity.taskAll.taskall != null) && (this.activity.taskAll.taskall.size() > 0)) {
                this.activity.tasks.addAll(this.activity.taskAll.taskall);
            } else if (!this.refresh) {
                Toast.makeText(this.activity.getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            this.activity.handler.sendEmptyMessage(1);
            this.activity.listView.onRefreshComplete();
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
        } else {
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
            this.activity.listView.onRefreshComplete();
        }
    }
}
