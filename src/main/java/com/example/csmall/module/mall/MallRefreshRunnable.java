/*
 * When run, ends the refresh state of the refresh view on the fragment reached through the given
 * ScrollViewRefreshListener.
 */
package com.example.csmall.module.mall;

class MallRefreshRunnable implements Runnable {
    final ScrollViewRefreshListener listener;


    MallRefreshRunnable(ScrollViewRefreshListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.fragment.refreshView.onRefreshComplete();
    }
}
