/*
 * Delayed refresh for the awaiting-review list: it resets pageIndex to 1 so the reply rebuilds the
 * adapter, requests page 1, then stops the indicators.
 */
package com.example.csmall.Activity.OrderManagement;

class UncommentedRefreshTask implements Runnable {
    final UncommentedOrderFragment fragment;

    UncommentedRefreshTask(UncommentedOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pageIndex = 1;
        fragment.loadPage("1");
        fragment.stopRefreshing();
    }
}
