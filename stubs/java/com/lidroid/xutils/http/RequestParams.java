// Stands in for xUtils 2's RequestParams (com.lidroid.xutils.http.RequestParams): the fields and file parts of one request.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
    /** File parts by field name; any makes the request multipart. */
    public final Map<String, File> files = new LinkedHashMap<String, File>();

    /** Adds a form field (sent in the body of a POST or PUT). */
    public void addBodyParameter(String name, String value) {
        pairs.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public List<NameValuePair> getBodyParams() {
        return pairs;
    }
}
