/*
 * Loads the bids for TaskManageActivity. A reply containing "success" is parsed with Gson into
 * bidInfo, its data replaces allList and message 1 is sent to the handler. The loading dialog and
 * refresh indicator are closed after failure and after any reply that doesn't throw.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.model.PloyTaskBidInfo;
import com.example.csmall.toolers.LoadingDialogHelper;

class TaskBidInfoCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TaskManageActivity activity;

    TaskBidInfoCallback(final TaskManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException error, final String msg) {
        LoadingDialogHelper.getInstance(activity).dismiss();
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        try {
            if (response.result.contains("success")) {
                activity.bidInfo = activity.gson.fromJson(response.result, PloyTaskBidInfo.class);
                // allList is cleared even when data is null, so such a reply shows an empty list.
                activity.allList.clear();
                if (activity.bidInfo.data != null) {
                    activity.allList.addAll(activity.bidInfo.data);
                }
                activity.handler.sendEmptyMessage(1);
            }
            LoadingDialogHelper.getInstance(activity).dismiss();
            activity.refreshListView.onRefreshComplete();
        } catch (final Exception e) {
            Toast.makeText(activity, "暂时无法获取数据", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.getInstance(activity).dismiss();
            activity.refreshListView.onRefreshComplete();
        }
    }


}
