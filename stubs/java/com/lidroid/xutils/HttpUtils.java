// Stands in for xUtils 2's HttpUtils (com.lidroid.xutils.HttpUtils): sends requests and downloads files on
// HttpURLConnection off the main thread, and answers the callback on the main thread. It keeps no cache.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Here send and download return nothing, so a request can't be cancelled, unlike xUtils, whose
 * calls return an HttpHandler.
 */
public class HttpUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final int timeout;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int timeout) {
        this.timeout = timeout;
    }

    /** Cache expiry of this client's GETs; callers set 0, and nothing is cached. */
    public void configCurrentHttpCacheExpiry(long expiry) {
    }

    /** Default cache expiry; callers set 0, and nothing is cached. */
    public void configDefaultHttpCacheExpiry(long expiry) {
    }

    public <T> void send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod method, String url, RequestCallBack<T> callback) {
        send(method, url, null, callback);
    }

    public <T> void send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callback) {
        start(method.name(), url, params, null, false, callback);
    }

    /** Downloads url into target; with autoResume it asks only for the bytes target lacks. */
    public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
        // autoRename is ignored here, while xUtils renames the finished file to the name the
        // server gives.
        start("GET", url, null, new File(target), autoResume, callback);
    }

    @SuppressWarnings("unchecked")
    private <T> void start(final String method, final String url, final RequestParams params, final File target,
            final boolean resume, final RequestCallBack<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Fields travel in the body, which only POST and PUT carry; callers put a GET's fields in its url.
        final boolean inBody = params != null && (method.equals("POST") || method.equals("PUT"));
        POOL.execute(() -> {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
                c.setRequestMethod(method);
                long have = resume && target.exists() ? target.length() : 0;
                if (have > 0) {
                    c.setRequestProperty("Range", "bytes=" + have + "-");
                }
                if (inBody) {
                    // No upload progress is reported here, unlike xUtils, which calls onLoading
                    // with isUploading set to true while it sends a body.
                    write(c, params);
                }
                int code = c.getResponseCode();
                if (code >= 300) {
                    HttpException e = new HttpException(code, c.getResponseMessage(), null);
                    main.post(() -> callback.onFailure(e, e.getMessage()));
                    return;
                }
                Object result;
                if (target == null) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    copy(c.getInputStream(), body, 0, 0, main, null);
                    result = body.toString("UTF-8");
                } else {
                    long from = code == 206 ? have : 0;
                    target.getAbsoluteFile().getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target, from > 0)) {
                        copy(c.getInputStream(), out, from, from + c.getContentLengthLong(), main, callback);
                    }
                    result = target;
                }
                main.post(() -> callback.onSuccess(new ResponseInfo<T>(null, (T) result, false)));
            } catch (Exception ex) {
                HttpException e = new HttpException(0, ex.toString(), ex);
                main.post(() -> callback.onFailure(e, e.getMessage()));
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
        });
    }

    /** Form fields urlencoded, or everything multipart when there are files. */
    private static void write(HttpURLConnection c, RequestParams params) throws IOException {
        c.setDoOutput(true);
        if (params.files.isEmpty()) {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.getOutputStream().write(URLEncodedUtils.format(params.getBodyParams(), "UTF-8").getBytes("UTF-8"));
            return;
        }
        String boundary = "----" + System.nanoTime();
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = c.getOutputStream();
        for (NameValuePair p : params.getBodyParams()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getName()
                    + "\"\r\n\r\n" + p.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> f : params.files.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
                    + "\"; filename=\"" + f.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            Files.copy(f.getValue().toPath(), out);
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    /** Copies in to out, telling callback (if any) the progress at most every 200 ms and at the end. */
    private static void copy(InputStream in, OutputStream out, long done, long total, Handler main, RequestCallBack<?> callback)
            throws IOException {
        byte[] buf = new byte[8192];
        long last = 0;
        try (InputStream input = in) {
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                // Progress is posted at most every 200 ms, while xUtils's RequestCallBack defaults
                // to a rate of 1000 ms.
                if (callback != null && (now - last >= 200 || done == total)) {
                    last = now;
                    long current = done;
                    main.post(() -> callback.onLoading(total, current, false));
                }
            }
        }
    }
}
