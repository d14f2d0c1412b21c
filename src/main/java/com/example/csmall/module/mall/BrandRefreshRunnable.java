/*
 * Delayed task, posted by the refresh listener, that ends the brand page's pull-to-refresh
 * animation.
 */
package com.example.csmall.module.mall;

class BrandRefreshRunnable implements Runnable {

    final BrandRefreshListener listener;

    BrandRefreshRunnable(BrandRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshView.onRefreshComplete();
    }
}
