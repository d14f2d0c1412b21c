// Stands in for xUtils 2's HttpRequest (com.lidroid.xutils.http.client.HttpRequest): only its HttpMethod is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, MOVE, COPY, CONNECT
    }
}
