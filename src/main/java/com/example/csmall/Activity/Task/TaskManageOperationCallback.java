/*
 * Handles the reply to an operation on a bid in TaskManageActivity, chosen by the action code
 * passed in. For codes other than "3" it shows a success or failure toast, reloads the bids
 * through loadBidList after success and closes the shared loading dialog. Code "3" stays silent
 * and only updates the selected bid in memory.
 */
package com.example.csmall.Activity.Task;

import android.widget.Toast;

import com.example.csmall.toolers.LoadingDialogHelper;

class TaskManageOperationCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TaskManageActivity activity;
    final String action;

    TaskManageOperationCallback(final TaskManageActivity activity, final String s) {
        super();
        this.activity = activity;
        this.action = s;
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException error, final String msg) {
        // Failures of action "3" show nothing and leave the loading dialog alone.
        if (!this.action.equals("3")) {
            Toast.makeText(this.activity.getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.getInstance(this.activity).dismiss();
        }
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        if (!this.action.equals("3")) {
            if (response.result.contains("success")) {
                Toast.makeText(this.activity.getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
                this.activity.loadBidList();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
            }
            LoadingDialogHelper.getInstance(this.activity).dismiss();
        } else {
            // For action "3", only the selected entry's zy_taskaccp_unread is set to "0" locally.
            // selectedIndex must still point into the list shown.
            this.activity.selectedBid().zy_taskaccp_unread = "0";
            // acceptedList is rebuilt with the same mark "1" filter as TaskManageHandler.
            this.activity.acceptedList.clear();

            for (int i = 0; i < this.activity.bidInfo.data.size(); i++) {
                if ((this.activity.bidInfo.data.get(i).zy_taskaccp_mark != null)
                        && this.activity.bidInfo.data.get(i).zy_taskaccp_mark.equals("1")) {
                    this.activity.acceptedList.add(this.activity.bidInfo.data.get(i));
                }
            }
            // Both adapters must already exist, as created when TaskManageHandler handled message
            // 1.
            this.activity.acceptedAdapter.notifyDataSetChanged();
            this.activity.allAdapter.notifyDataSetChanged();
        }
    }
}
