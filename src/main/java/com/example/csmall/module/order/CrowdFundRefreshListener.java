/*
 * Pull-to-refresh handler for the crowdfunding order list, with pull-down reloading from the start
 * and pull-up fetching the next page.
 */
package com.example.csmall.module.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CrowdFundRefreshListener implements OnRefreshListener2<ListView> {
    final CrowdFundOrderFragment fragment;

    CrowdFundRefreshListener(CrowdFundOrderFragment crowdfundorderfragment) {
        fragment = crowdfundorderfragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> gview) {
        // Resetting first makes CrowdFundOrderCallback replace the list instead of appending.
        fragment.pageIndex = 1;
        fragment.loadOrders("1");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> gview) {
        // Requests the page pageIndex points to, which the callback advanced after the last
        // successful load.
        fragment.loadOrders(String.valueOf(fragment.pageIndex));
    }
}
