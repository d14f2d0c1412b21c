/*
 * Volley error callback for one request sent through HttpHelper. It records the elapsed time in
 * the shared monitor record and tells the caller's xUtils callback that the request failed. It
 * then stores a return code and reports the record.
 */
package com.example.csmall.business.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.component.MonitorRecord;
import com.example.csmall.component.ReportManager;

final class HttpErrorListener implements Response.ErrorListener {
    final MonitorRecord requestStat;
    final long startTime;
    final RequestCallBack callback;

    HttpErrorListener(MonitorRecord requestStat, long startTime, RequestCallBack callback) {
        this.requestStat = requestStat;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Elapsed time is taken before the callback runs, so the callback's own work is not
        // counted.
        requestStat.consumeMillis = System.currentTimeMillis() - startTime;

        // The callback runs before the return code is set and the record reported, so if it
        // throws, nothing is reported.
        callback.onFailure(null, "onErrorResponse");

        // 1000 marks a failure with no HTTP response; otherwise the HTTP status, e.g. 404, is
        // stored.
        if (error == null || error.networkResponse == null)
            requestStat.returnCode = 1000;
        else
            requestStat.returnCode = error.networkResponse.statusCode;

        ReportManager.getInstance().reportMonitor(requestStat);
    }
}
