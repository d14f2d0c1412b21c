/*
 * Runnable that the broadcast receiver queues; on a pool thread it asks the shared dispatcher to
 * notify listeners.
 */
package com.example.csmall.component.net;

class NetRefreshTask implements Runnable {
    final ConnectChangeReceiver receiver;

    NetRefreshTask(ConnectChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        NetChangeDispatcher.getInstance().notifyListeners();
    }
}
