/*
 * Default pull-to-refresh handler installed by BaseOrderFragment.
 */
package com.example.csmall.module.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class OrderRefreshListener implements OnRefreshListener2<ListView> {
    final BaseOrderFragment fragment;

    OrderRefreshListener(BaseOrderFragment baseorderfragment) {
        fragment = baseorderfragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only resets paging; subclasses that load data install their own listener, as
        // CrowdFundOrderFragment does.
        fragment.pageIndex = 1;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

}
