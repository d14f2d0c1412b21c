/*
 * Delayed load-more step for the unpaid list: it requests the page at pageIndex, then stops the
 * list's refresh and load indicators.
 */
package com.example.csmall.Activity.OrderManagement;

class UnpaidLoadMoreTask implements Runnable {
    final UnpaidOrderFragment fragment;

    UnpaidLoadMoreTask(UnpaidOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadPage(String.valueOf(fragment.pageIndex));
        fragment.stopRefreshing();
    }
}
