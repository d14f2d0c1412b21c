/*
 * Handles the reply that loads the crowdfunding list from scratch. It ends the refresh spinner and
 * replaces the adapter with a new one over the parsed items. It disables pull-up paging when this
 * one response already holds every item, and starts a countdown timer that ticks once per second.
 */
package com.example.csmall.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.CrowdFundAdapter;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.CrowdFundModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.Timer;
import java.util.TimerTask;

class CrowdFundRefreshCallback extends RequestCallBack<String> {
    final CrowdFundListActivity activity;

    CrowdFundRefreshCallback(CrowdFundListActivity crowdFundListActivity) {
        this.activity = crowdFundListActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {

        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }

        // Any exception while parsing is treated like an empty reply: model becomes null and the
        // list is left as it was.
        try {
            activity.model = JsonHelper.fromJson(
                    result.result, CrowdFundModel.class);
        } catch (Exception e) {
            activity.model = null;
        }
        if (activity.model != null && activity.model.success) {
            activity.adapter = new CrowdFundAdapter(activity, activity.model.data.list);
            activity.listView.setAdapter(activity.adapter);
            if (activity.listView != null
                    && activity.model.data.totalLength <= activity.model.data.list.size()) {
                activity.listView.setMode(Mode.DISABLED);
            }

            // Advances the server time once per second for the countdowns
            TimerTask task = new CountdownTask(this);

            // Cancelling the previous timer first keeps a single timer ticking, so repeated
            // refreshes do not advance the server time several times per second.
            if (activity.timer != null) activity.timer.cancel();
            activity.timer = new Timer();
            activity.timer.schedule(task, 0, 1000);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
    }
}
