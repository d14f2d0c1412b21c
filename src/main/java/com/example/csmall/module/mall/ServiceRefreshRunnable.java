/*
 * When run, ends the refresh state on the ServiceFragment's refresh view; ServiceRefreshListener
 * posts it 500 ms after a pull-down.
 */
package com.example.csmall.module.mall;

class ServiceRefreshRunnable implements Runnable {
    final ServiceRefreshListener listener;


    ServiceRefreshRunnable(ServiceRefreshListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.fragment.refreshView.onRefreshComplete();
    }
}
