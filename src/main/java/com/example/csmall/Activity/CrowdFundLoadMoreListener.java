/*
 * Drives pull-up paging for the crowdfunding list. Each pull-up asks the server for the next page
 * index and hands the reply to CrowdFundLoadMoreCallback; pull-down does nothing here.
 */
package com.example.csmall.Activity;

import android.widget.ListView;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * pageIndex is advanced before the request. CrowdFundLoadMoreCallback's onFailure steps it
 * back, so a failed page is requested again next time.
 */
class CrowdFundLoadMoreListener implements OnRefreshListener2<ListView> {
    final CrowdFundListActivity activity;

    CrowdFundLoadMoreListener(CrowdFundListActivity crowdFundListActivity) {
        this.activity = crowdFundListActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = activity.pageIndex + 1;
        // Example: pageIndex 1 becomes 2 and the request URL ends in ?pageIndex=2. No other
        // parameters are sent.
        HttpHelper.get(ApiUrls.crowdfundingListUrl
                        + "?pageIndex=" + activity.pageIndex,
                new CrowdFundLoadMoreCallback(this));
    }
}
