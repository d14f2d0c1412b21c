/*
 * Joins two separate completion signals and dispatches the weakly held foreground callback when
 * the later of the two arrives, in either order. The synchronized methods set and check the flags
 * atomically.
 */
package com.example.csmall.module.mall;

import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ListenerDispatcher;

import java.lang.ref.WeakReference;

/**
 * Dispatches the callback once both parts have reported ready.
 */
class ReadyGate {
    private final WeakReference<ForegroundListener> callback;
    private boolean firstReady;
    private boolean secondReady;

    ReadyGate(final WeakReference<ForegroundListener> callback) {
        this.callback=callback;
    }

    /**
     * The flags are never reset, so each further call made after both are set dispatches again.
     */
    public synchronized void onFirstReady() {
        this.firstReady=true;
        if (this.secondReady) {
            ListenerDispatcher.dispatchForeground(this.callback);
        }
    }

    public synchronized void onSecondReady() {
        this.secondReady=true;
        if (this.firstReady) {
            ListenerDispatcher.dispatchForeground(this.callback);
        }
    }
}
