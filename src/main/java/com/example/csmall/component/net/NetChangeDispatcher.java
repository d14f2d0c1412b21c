/*
 * Keeps one process-wide list of weakly held network listeners and calls each live one when a
 * refresh runs while the network is connected.
 */
package com.example.csmall.component.net;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 网络变化分发器
 */
public class NetChangeDispatcher {

    public static final NetChangeDispatcher instance = new NetChangeDispatcher();

    private List<WeakReference<NetChangeListener>> listeners = new ArrayList<WeakReference<NetChangeListener>>();

    public static NetChangeDispatcher getInstance() {
        return instance;
    }

    /**
     * The same reference can be added twice, and each copy is then called once per notification.
     * The caller must keep its own strong reference to the listener, or it may be collected and
     * later dropped.
     */
    public synchronized void addListener(WeakReference<NetChangeListener> listener) {
        listeners.add(listener);
    }

    /**
     * Listeners are called on the caller's thread (a pool thread when the receiver starts it)
     * while this object's lock is held, so addListener on other threads waits until every listener
     * returns.
     */
    public synchronized void notifyListeners() {
        // 仅在网络可用时通知监听器, 已被回收的监听器顺便移除
        if (NetworkUtil.isConnected()) {
            Iterator<WeakReference<NetChangeListener>> it = listeners.iterator();
            while (it.hasNext()) {
                WeakReference<NetChangeListener> ref = it.next();
                NetChangeListener listener = ref.get();
                if (listener == null) {
                    it.remove();
                } else {
                    listener.onNetworkChanged();
                }
            }
        }
    }
}
