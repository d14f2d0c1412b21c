/*
 * Handles the reply to a diamond product request. It hides the loading dialog and loading view,
 * parses the body into the activity's model and replaces the list adapter with one over the
 * returned items. The url is kept so that, after a failure, a retry tap can repeat the same
 * request through RetryClickListener.
 */
package com.example.csmall.Activity;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.adapter.DiamondListAdapter;
import com.example.csmall.model.mall.DiamodCustomModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

    class DiamondLoadCallback extends RequestCallBack<String> {
        final String url;
        final DiamondCustomeActivity activity;

        DiamondLoadCallback(DiamondCustomeActivity diamondCustomeActivity, String url) {
            this.activity = diamondCustomeActivity;
            this.url = url;
        }

        @Override
        public void onSuccess(ResponseInfo<String> result) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            if (activity.loadingView2 != null) {
                activity.loadingView2.setVisibility(View.GONE);
            }
            activity.model = JsonHelper.fromJson(result.result, DiamodCustomModel.class);
            if (activity.model != null && activity.model.success) {
                // Pull-up paging is turned off once the returned length reaches the total, for
                // example totalLength 8 with length 10.
                if (activity.model.data.totalLength <= activity.model.data.length) {
                    activity.listView.setMode(Mode.DISABLED);
                }
                List<DiamodCustomModel.DataList> list = activity.model.data.list;
                // An empty or missing list shows the filter bar and returns early, so the previous
                // adapter and rows stay in place. A non-empty list hides the bar instead.
                if (list == null || list.size() == 0) {
                    if (activity.filterBar != null) {
                        activity.filterBar.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                if (activity.filterBar != null) {
                    activity.filterBar.setVisibility(View.GONE);
                }

                Log.d(DiamondCustomeActivity.TAG, "SUCCESS ..."
                        + activity.model.data.list.size());

                activity.dataSource = new DiamondListAdapter(activity.hostActivity, list);

                activity.listView
                        .setAdapter(activity.dataSource);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            ToastUtils.showToast("数据加载出错...");
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            // The loading view switches to its error state, and tapping it retries with this
            // callback's url.
            activity.loadingView2
                    .showError(activity.getResources().getString(
                            2131034274));
            activity.loadingView2.setErrorClickListener(new RetryClickListener(this));
        }
    }
