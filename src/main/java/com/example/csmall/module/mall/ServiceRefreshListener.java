/*
 * On pull-down, asks the host activity to refresh and ends the fragment's refresh indicator 500 ms
 * later through ServiceRefreshRunnable. Pull-up does nothing.
 */
package com.example.csmall.module.mall;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ServiceRefreshListener implements OnRefreshListener2 {
    final ServiceFragment fragment;


    ServiceRefreshListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.activity.refresh();
        // The fixed delay ends the indicator whether or not the refresh has finished.
        this.fragment.refreshView.postDelayed(new ServiceRefreshRunnable(this), 500L);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
