/*
 * Run after the pull-down delay, it ends the refreshing state of the listener's pull-to-refresh
 * scroll view.
 */
package com.example.csmall.module.mall;

class BuyGloballyAltPullDownDone implements Runnable {

    final BuyGloballyAltRefreshListener listener;

    BuyGloballyAltPullDownDone(BuyGloballyAltRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scrollView.onRefreshComplete();
    }

}
