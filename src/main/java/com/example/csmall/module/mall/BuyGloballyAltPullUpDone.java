/*
 * Run after the pull-up delay, it ends the refreshing state of the listener's pull-to-refresh
 * scroll view.
 */
package com.example.csmall.module.mall;

class BuyGloballyAltPullUpDone implements Runnable {

    final BuyGloballyAltRefreshListener listener;

    BuyGloballyAltPullUpDone(BuyGloballyAltRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scrollView.onRefreshComplete();
    }

}
