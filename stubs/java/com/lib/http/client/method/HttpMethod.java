// Stands in for com.lib.http's HttpMethod.
package com.lib.http.client.method;

public enum HttpMethod {
    POST
}
