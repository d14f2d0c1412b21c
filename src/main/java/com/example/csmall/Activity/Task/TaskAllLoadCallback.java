/*
 * Applies one page of the task list to TaskAllActivity. A reply containing "success" is parsed
 * with Gson into taskAll, its taskall entries replace or extend tasks, and message 1 goes to the
 * activity's handler. The loading dialog and the pull-to-refresh indicator are closed after
 * success and after failure.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.model.PloyTaskAll;

class TaskAllLoadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TaskAllActivity activity;
    /**
     * True reloads from the first page and replaces tasks; false appends a later page.
     */
    final boolean refresh;

    TaskAllLoadCallback(final TaskAllActivity activity, final boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException error, final String msg) {
        this.activity.loadingDialog.dismiss();
        this.activity.listView.onRefreshComplete();
        // A later page that fails is asked for again by the next pull.
        if (!this.refresh) {
            this.activity.page--;
        }
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        // If response.result lacks "success", tasks are left untouched, but the dialog and refresh
        // indicator are still closed below.
        if (response.result.contains("success")) {
            this.activity.taskAll = this.activity.gson.fromJson(response.result, PloyTaskAll.class);
            if (this.refresh) {
                // Clearing first makes a refresh replace the list instead of adding duplicates.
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
