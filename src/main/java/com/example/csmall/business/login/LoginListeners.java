/*
 * Keeps a static registry of weakly held LoginListener objects and sends login events out to them.
 * Both notify methods walk the list under the class lock and call each live listener in
 * registration order. During that walk they drop any entry whose listener has been garbage
 * collected.
 */
package com.example.csmall.business.login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginListeners {
    /**
     * Weak references let a listener, such as a screen, be collected without unregistering.
     * addListener does not check for duplicates, so a listener added twice is notified twice.
     */
    private static List<WeakReference<LoginListener>> listeners = new ArrayList<>();

    protected static synchronized void notifyLoggedOut() {
        for (Iterator<WeakReference<LoginListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            WeakReference<LoginListener> e = iterator.next();
            LoginListener o = e.get();
            if (o == null) {
                iterator.remove();
            } else {
                o.onLoggedOut();
            }
        }
    }

    protected static synchronized void notifyTokenCleared(LoginState loginToken) {
        for (Iterator<WeakReference<LoginListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            WeakReference<LoginListener> e = iterator.next();
            LoginListener o = e.get();
            if (o == null) {
                iterator.remove();
            } else {
                o.onTokenCleared(loginToken);
            }
        }
    }

    public static synchronized void addListener(WeakReference<LoginListener> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
