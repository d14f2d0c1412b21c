/*
 * When run, ends the pull-to-refresh animation on the host's fragment, and does nothing if the
 * list view is absent.
 */
package com.example.csmall.Activity.Mall;

class RefreshRunnable implements Runnable {

    final MallRefreshListener host;

    RefreshRunnable(MallRefreshListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // 结束后关闭刷新
        if (host.fragment.refreshListView != null)
            host.fragment.refreshListView.onRefreshComplete();
    }

}
