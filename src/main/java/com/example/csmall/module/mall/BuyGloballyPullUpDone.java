/*
 * Run after the pull-up delay, it ends the refresh on the listener's pull-to-refresh scroll view.
 */
package com.example.csmall.module.mall;

class BuyGloballyPullUpDone implements Runnable {

    final BuyGloballyRefreshListener listener;

    BuyGloballyPullUpDone(BuyGloballyRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scrollView.onRefreshComplete();
    }

}
