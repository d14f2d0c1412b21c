// Stands in for xUtils 2's HttpException (com.lidroid.xutils.exception.HttpException): a failed request.
package com.b.a.b;

public class b_2 extends Exception {
    private final int code;

    public b_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The HTTP status, or 0 when no answer came. */
    public int a() {
        return code;
    }
}
