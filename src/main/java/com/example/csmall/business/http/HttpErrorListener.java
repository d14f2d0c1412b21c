package com.example.csmall.business.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.b.a.c.a.d;
import com.example.csmall.component.MonitorRecord;
import com.example.csmall.component.ReportManager;

final class HttpErrorListener implements Response.ErrorListener {
    final MonitorRecord requestStat;
    final long startTime;
    final d callback;

    HttpErrorListener(MonitorRecord requestStat, long startTime, d callback) {
        this.requestStat = requestStat;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestStat.consumeMillis = System.currentTimeMillis() - startTime;

        callback.a(null, "onErrorResponse");

        if (error == null || error.networkResponse == null)
            requestStat.returnCode = 1000;
        else
            requestStat.returnCode = error.networkResponse.statusCode;

        ReportManager.getInstance().reportMonitor(requestStat);
    }
}
