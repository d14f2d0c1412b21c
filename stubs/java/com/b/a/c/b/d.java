// Stands in for xUtils 2's HttpRequest.HttpMethod (com.lidroid.xutils.http.client.HttpRequest.HttpMethod).
package com.b.a.c.b;

public enum d {
    GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, MOVE, COPY, CONNECT
}
