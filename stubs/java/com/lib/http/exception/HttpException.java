// Stands in for com.lib.http's HttpException: a failed request.
package com.lib.http.exception;

public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}
