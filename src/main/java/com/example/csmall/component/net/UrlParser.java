/*
 * Splits a URL into a base and a map of query parameters, and rebuilds a URL from those public
 * fields after they are changed. Call parse before toUrlString, because the builder needs a
 * non-null baseUrl.
 */
package com.example.csmall.component.net;

import com.example.csmall.component.ReportManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * url解析器
 *
 */
public class UrlParser {

    public String baseUrl;
    public Map<String, String> params;

    public final String url;

    public UrlParser(String url) {
        this.url = url;
    }

    /**
     * Splits on '&' and then '='. For "a=1&b&&c=2=3" it yields a→1 and b→"", skips the empty
     * piece, and keeps c→2, dropping the text after the second '='. Values are not decoded, a
     * repeated key keeps its last value, and null gives an empty map.
     */
    public static Map<String, String> parseParams(String paramsStr) {
        Map<String, String> paramMap = new HashMap<String, String>();
        if (paramsStr != null) {
            String[] params = paramsStr.split("[&]");
            for (String param : params) {
                // key=value
                String[] kvStr = param.split("[=]");
                if (kvStr.length > 1) {
                    paramMap.put(kvStr[0], kvStr[1]);
                } else if (!"".equals(kvStr[0])) {
                    paramMap.put(kvStr[0], "");
                }
            }
        }
        return paramMap;
    }

    /**
     * Text before the first '?' becomes baseUrl, and only the text between the first and second
     * '?' is parsed. An empty url sets nothing, and with no '?' params keeps its old value.
     */
    public void parse() {
        String[] split = this.url.split("[?]");
        if (this.url.length() > 0) {
            if (split[0] != null) {
                this.baseUrl = split[0];
            }
            if (split.length > 1 && split[1] != null) {
                this.params = parseParams(split[1]);
            }
        }
    }

    /**
     * Keys are written raw and values are UTF-8 form-encoded, in HashMap order. Base "/list" with
     * q="a b" gives "/list?q=a+b", and an already encoded "%20" becomes "%2520".
     */
    public String toUrlString() {
        StringBuilder builder = new StringBuilder(this.baseUrl);
        String url;
        if (this.params == null || this.params.isEmpty()) {
            url = builder.toString();
        } else {
            builder.append("?");
            Set<Entry<String, String>> set = this.params.entrySet();
            for (Entry<String, String> entry : set) {
                builder.append(entry.getKey());
                builder.append("=");
                try {
                    builder.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    ReportManager.getInstance().reportException("UrlParser", e);
                    builder.append(entry.getValue());
                }
                builder.append("&");
            }
            // Removes the '&' left after the last pair.
            builder.deleteCharAt(builder.length() - 1);
            url = builder.toString();
        }
        return url;
    }
}
