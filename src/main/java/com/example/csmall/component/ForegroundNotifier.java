/*
 * Runs on its own thread and calls onForeground on each listener registered with
 * ForegroundManager.
 */
package com.example.csmall.component;

import java.util.ArrayList;
import java.util.Iterator;

final class ForegroundNotifier implements Runnable {
    @Override
    public void run() {
        // Iterating a copy lets listeners add or remove themselves during a callback without
        // breaking the loop.
        for (Iterator<ForegroundListener> iter = new ArrayList<ForegroundListener>(ForegroundManager.listeners).iterator(); iter.hasNext(); ) {
            ForegroundListener listener = iter.next();
            listener.onForeground();
        }
    }
}
