/*
 * Delivers foreground or failure callbacks through a WeakReference. Nothing happens when the
 * reference is null or its listener has been garbage-collected, so callers need not keep the
 * listener alive for this.
 */
package com.example.csmall.component;

import java.lang.ref.WeakReference;

public class ListenerDispatcher {

    public static void dispatchForeground(WeakReference<ForegroundListener> listener) {
        if (listener != null) {
            ForegroundListener l = listener.get();
            if (l != null) {
                l.onForeground();
            }
        }
    }

    public static void dispatchFailure(WeakReference<ForegroundListener> listener, int i, String s) {
        if (listener != null) {
            ForegroundListener l = listener.get();
            if (l != null) {
                l.onFailure(i, s);
            }
        }
    }
}
