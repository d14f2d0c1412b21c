/*
 * Handles the reply to a load-more request for the crowdfunding list. It ends the pull-up spinner,
 * parses the page into the activity's shared model, and appends the items to the existing adapter,
 * or creates an adapter if none exists yet. When the list returned by addItems is at least as long
 * as the server's total, pull-up loading is turned off. Network failures and replies that give a
 * null model undo the page increment made by the listener.
 */
package com.example.csmall.Activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.CrowdFundAdapter;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.CrowdFundModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

class CrowdFundLoadMoreCallback extends RequestCallBack<String> {
    final CrowdFundLoadMoreListener owner;

    CrowdFundLoadMoreCallback(CrowdFundLoadMoreListener crowdFundLoadMoreListener) {
        this.owner = crowdFundLoadMoreListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        Log.d(CrowdFundListActivity.TAG, "result " + result.result);
        if (owner.activity.listView != null) {
            owner.activity.listView.onRefreshComplete();
        }

        // Unparseable JSON leaves model null (JsonHelper returns null), so nothing below runs, and
        // pageIndex is stepped back so the same page is fetched on the next attempt.
        try {
            owner.activity.model = JsonHelper.fromJson(
                    result.result, CrowdFundModel.class);
        } catch (Exception e) {
            Log.e(CrowdFundListActivity.TAG, "parse load-more result failed", e);
            owner.activity.model = null;
        }
        // Only a null model steps the page back; a parsed reply with success false keeps the
        // advanced pageIndex.
        if (owner.activity.model == null) {
            owner.activity.pageIndex = owner.activity.pageIndex - 1;
        }

        if (owner.activity.model != null && owner.activity.model.success) {
            List<CrowdFundModel.DataList> list = null;
            // With no adapter yet, list stays null, so the end-of-data check below does not run
            // for this page.
            if (owner.activity.adapter == null) {
                list = null;
                owner.activity.adapter = new CrowdFundAdapter(owner.activity, owner.activity.model.data.list);
                owner.activity.listView.setAdapter(owner.activity.adapter);
            } else {
                list = owner.activity.adapter.addItems(owner.activity.model.data.list);
                owner.activity.adapter.notifyDataSetChanged();
            }

            // Example: a list of 25 items with totalLength 25 disables pull-up, while 20 items
            // with the same total leaves it enabled.
            if (list != null && list.size() >= owner.activity.model.data.totalLength) {
                owner.activity.listView.setMode(Mode.DISABLED);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (owner.activity.listView != null) {
            owner.activity.listView.onRefreshComplete();
        }

        owner.activity.pageIndex = owner.activity.pageIndex - 1;
    }
}
