/*
 * Delayed load-more step for the awaiting-review list: it requests the page at the fragment's
 * current index, then stops the list's indicators.
 */
package com.example.csmall.Activity.OrderManagement;

class UncommentedLoadMoreTask implements Runnable {
    final UncommentedOrderFragment metaInfo;

    UncommentedLoadMoreTask(UncommentedOrderFragment fragment) {
        this.metaInfo = fragment;
    }

    @Override
    public void run() {
        metaInfo.loadPage(String.valueOf(metaInfo.pageIndex));
        metaInfo.stopRefreshing();
    }
}
