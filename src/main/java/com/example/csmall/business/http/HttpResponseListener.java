/*
 * Volley success callback paired with HttpErrorListener. It times the request and hands the body
 * to the caller's xUtils callback wrapped in a ResponseInfo. It then marks return code 0 and
 * reports the monitor record.
 */
package com.example.csmall.business.http;

import com.android.volley.Response;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.component.MonitorRecord;
import com.example.csmall.component.ReportManager;

final class HttpResponseListener implements Response.Listener<String> {
    final MonitorRecord requestStat;
    final long startTime;
    final RequestCallBack callback;

    HttpResponseListener(MonitorRecord requestStat, long startTime, RequestCallBack callback) {
        this.requestStat = requestStat;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onResponse(String jsonString) {
        requestStat.consumeMillis = System.currentTimeMillis() - startTime;

        // The raw response string becomes the result; the other two constructor arguments are
        // fixed at null and false.
        ResponseInfo<String> response = new ResponseInfo<String>(null, jsonString, false);
        callback.onSuccess(response);

        // Set after the callback, so if onSuccess throws, the record is never reported.
        requestStat.returnCode = 0;
        ReportManager.getInstance().reportMonitor(requestStat);
    }
}
