/*
 * Two-outcome callback used by the request helpers: either a result with a delay flag, or an error
 * code with text.
 */
package com.example.csmall.business.request;

public interface ResultListener<T> {
	public void onResult(boolean isDelay, T result);
	public void onError(int code, String description);
}
