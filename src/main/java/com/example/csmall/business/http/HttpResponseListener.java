package com.example.csmall.business.http;

import com.android.volley.Response;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.component.MonitorRecord;
import com.example.csmall.component.ReportManager;

final class HttpResponseListener implements Response.Listener<String> {
    final MonitorRecord requestStat;
    final long startTime;
    final d callback;

    HttpResponseListener(MonitorRecord requestStat, long startTime, d callback) {
        this.requestStat = requestStat;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onResponse(String jsonString) {
        requestStat.consumeMillis = System.currentTimeMillis() - startTime;

        i<String> response = new i<String>(null, jsonString, false);
        callback.a(response);

        requestStat.returnCode = 0;
        ReportManager.getInstance().reportMonitor(requestStat);
    }
}
