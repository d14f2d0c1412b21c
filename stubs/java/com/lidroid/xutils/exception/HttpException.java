// Stands in for xUtils 2's HttpException (com.lidroid.xutils.exception.HttpException): a failed request.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int code;

    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The HTTP status, or 0 when no answer came. */
    public int getExceptionCode() {
        return code;
    }
}
