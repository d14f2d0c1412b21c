/*
 * Delivers a failure or a success to a listener held through a weak reference, and does nothing
 * when the reference is null or its listener has already been collected.
 */
package com.example.csmall.business.request;

import java.lang.ref.WeakReference;

public class CallbackNotifier {
    public static <T> void notifyFailure(WeakReference<ResultListener<T>> callback, int code, String message) {
        if (callback != null) {
            ResultListener<T> listener = callback.get();
            if (listener != null) {
                listener.onError(code, message);
            }
        }
    }

    public static <T> void notifySuccess(WeakReference<ResultListener<T>> callback, T result, boolean fromCache) {
        if (callback != null) {
            ResultListener<T> listener = callback.get();
            if (listener != null) {
                // The cache flag comes first in the listener's argument order.
                listener.onResult(fromCache, result);
            }
        }
    }
}
