/*
 * Run after the pull-down delay, it ends the refreshing state of the listener's pull-to-refresh
 * scroll view.
 */
package com.example.csmall.module.mall;

class BuyGloballyPullDownDone implements Runnable {

    final BuyGloballyRefreshListener listener;

    BuyGloballyPullDownDone(BuyGloballyRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scrollView.onRefreshComplete();
    }

}
