/*
 * Builds and sends app HTTP requests through one shared Volley queue while keeping xUtils
 * callbacks for callers. The get, put, post, delete and body helpers all end in sendWithBody. It
 * checks connectivity, appends the login token as uid, maps the xUtils method to a Volley method
 * code and picks a map-body or string-body request. One MonitorRecord and start time are shared by
 * the response and error listeners, which time the call, invoke the callback and report the
 * record. UploadManager reuses appendUid.
 */
package com.example.csmall.business.http;

import android.text.TextUtils;

import com.android.volley.toolbox.StringRequest;
import com.lidroid.xutils.http.RequestParams;
import com.example.csmall.AppLog;
import com.example.csmall.Util.DeviceInfo;
import com.example.csmall.business.ChannelHelper;
import com.example.csmall.business.VersionManager;
import com.example.csmall.business.request2.MapBodyRequest;
import com.example.csmall.business.request2.StringBodyRequest;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.MonitorRecord;
import com.example.csmall.component.ReportManager;
import com.example.csmall.component.net.NetworkUtil;
import com.example.csmall.component.net.UrlParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;

/**
 * @purpose 头信息封装
 *          请求参数封装
 *          get/post/put/delete 方法
 */
public class HttpHelper {
    private static CookieStore cookieStore = null;
    /**
     * Fetched once at class load, so every request from here goes into this one queue.
     */
    private final static RequestQueueManager queueManager = RequestQueueManager.getInstance();

    /**
     * Leaves the URL unchanged if "uid=" appears anywhere in it or the token is empty. Otherwise
     * it appends the token with ? or &, e.g. "/a" gives "/a?uid=T" and "/a?x=1" gives
     * "/a?x=1&uid=T".
     */
    public static String appendUid(String url) {
        if (!url.contains("uid=")) {
            String token = LoginManager.getInstance().resolveToken();
            if (TextUtils.isEmpty(token)) {
                AppLog.debug("HttpHelper", "TextUtils.isEmpty(token)");
            } else {
                if (url.contains("?")) {
                    url += "&uid=" + token;
                } else
                    url += "?uid=" + token;
            }
        }
        return url;
    }

    /**
     * Builds a new map on each call, so the token and version values are read at call time;
     * PHONE-TYPE is fixed.
     */
    public static Map<String, String> buildHeaders() {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("CHANNEL-ID", ChannelHelper.getInstallChannel());
        headerMap.put("DEVICE-ID", DeviceInfo.getDeviceUuid());
        headerMap.put("ACCESS-TOKEN", LoginManager.getInstance().resolveToken());
        headerMap.put("VERSION-CODE", Integer.toString(VersionManager.getVersionCode()));
        headerMap.put("VERSION-NAME", VersionManager.getVersionName());
        headerMap.put("PHONE-TYPE", "android");
        return headerMap;
    }

    /**
     * Returns null for null params or null body params. Pairs with an empty or null value are
     * dropped, and a repeated name keeps its last value, e.g. a=1, b="", a=2 gives {a=2}.
     */
    public static Map<String, String> toParamMap(RequestParams params) {
        if (params == null) {
            return null;
        }

        List<NameValuePair> valuePairs = params.getBodyParams();
        if (valuePairs == null) {
            return null;
        }

        Map<String, String> paramMap = new HashMap<String, String>();
        for (NameValuePair valuePair : valuePairs) {
            if (!TextUtils.isEmpty(valuePair.getValue())) {
                paramMap.put(valuePair.getName(), valuePair.getValue());
            }
        }

        return paramMap;
    }

    /**
     * Queues a map-body request whose param map is null.
     */
    public static <T> void send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod method, String url, com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {
        sendWithParams(method, url, null, callback);
    }

    public static void sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod method, String url, RequestParams params,
                                      com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {

        sendWithBody(method, url, params, callback, null);
    }

    /**
     * A non-null body wins over params; the params are then ignored.
     */
    public static void sendWithBody(com.lidroid.xutils.http.client.HttpRequest.HttpMethod method, String rawUrl, RequestParams params, com.lidroid.xutils.http.callback.RequestCallBack<String> callback,
                                    String body) {
        // When offline, no monitor record is made and no request is queued.
        if (!NetworkUtil.isConnected()) {
            callback.onFailure(null, "");
            return;
        }

        String url = appendUid(rawUrl);

        // 日志中不输出查询参数（含 uid）
        int queryIndex = url.indexOf("?");
        // The query, which holds the uid, is cut at the first '?'; a '?' at index 0 logs the whole
        // URL.
        AppLog.debug("HttpHelper", "url:" + (queryIndex > 0 ? url.substring(0, queryIndex) : url));
        // 请求队列使用的方法编号
        int methodCode = 0;
        switch (method) {
            case GET:
                methodCode = 0;
                break;
            case PUT:
                methodCode = 2;
                break;
            case POST:
                methodCode = 1;
                break;
            case DELETE:
                methodCode = 3;
                break;
            case HEAD:
                methodCode = 4;
                break;
            case OPTIONS:
                methodCode = 5;
                break;
            case TRACE:
                methodCode = 6;
                break;
            // MOVE and COPY have no Volley code here; they are reported and sent as GET.
            case MOVE:
                ReportManager.getInstance().reportErrorMessage("HttpHelper", "move");
                methodCode = 0;
                break;
            case COPY:
                ReportManager.getInstance().reportErrorMessage("HttpHelper", "copy");
                methodCode = 0;
                break;
            // CONNECT is reported and keeps the initial code 0.
            case CONNECT:
                ReportManager.getInstance().reportErrorMessage("HttpHelper", "CONNECT");
                break;
        }

        Map<String, String> paramMap = toParamMap(params);

        MonitorRecord requestStat = new MonitorRecord();
        requestStat.name = url;
        // The record name is the uid-appended URL without its query, taken before resolveUrl, so
        // calls to the same path share one name.
        int index = requestStat.name.indexOf("?");
        if (index > 0)
            requestStat.name = requestStat.name.substring(0, index);
        long startTime = System.currentTimeMillis();

        // Both listeners share this record and start time; whichever one Volley calls fills in and
        // reports it.
        HttpResponseListener responseListener = new HttpResponseListener(requestStat, startTime, callback);
        HttpErrorListener errorListener = new HttpErrorListener(requestStat, startTime, callback);

        url = resolveUrl(url);
        StringRequest request;
        // With no body, the params go as a map, which may be null; otherwise the string body is
        // sent.
        if (body == null) {
            request = new MapBodyRequest(methodCode, url,
                    responseListener, errorListener, paramMap);
        } else {
            request = new StringBodyRequest(methodCode, url,
                    responseListener, errorListener, body);
        }

        queueManager.addRequest(request);
    }

    public static <T> void get(String url, com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {
        send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, callback);
    }

    public static void put(String url, RequestParams params, com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {
        sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.PUT, url, params, callback);
    }

    public static <T> void putBody(String url, String body, com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {
        sendWithBody(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.PUT, url, null, callback, body);
    }

    /**
     * Parses and rebuilds the URL with UrlParser; the rebuilt string is what Volley sends.
     */
    public static String resolveUrl(String url) {
        UrlParser parser = new UrlParser(url);
        parser.parse();
        return parser.toUrlString();
    }

    public static <T> void post(String url, RequestParams params, com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {
        sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, params, callback);
    }

    public static <T> void postBody(String url, String body, com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {
        sendWithBody(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, null, callback, body);
    }

    public static <T> void delete(String url, com.lidroid.xutils.http.callback.RequestCallBack<String> callback) {
        send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.DELETE, url, callback);
    }

}
