// Stands in for com.lib.http's HttpResponse: the body of one answer.
package com.lib.http.client;

public class HttpResponse<T> {
    public final T result;

    public HttpResponse(T result) {
        this.result = result;
    }
}
