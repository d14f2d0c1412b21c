package com.example.csmall.business.http;

import com.a.a.aa;
import com.a.a.u;
import com.b.a.c.a.d;
import com.example.csmall.component.MonitorRecord;
import com.example.csmall.component.ReportManager;

final class HttpErrorListener implements u {
    final MonitorRecord requestStat;
    final long startTime;
    final d callback;

    HttpErrorListener(MonitorRecord requestStat, long startTime, d callback) {
        this.requestStat = requestStat;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void a(aa error) {
        requestStat.consumeMillis = System.currentTimeMillis() - startTime;

        callback.a(null, "onErrorResponse");

        if (error == null || error.a == null)
            requestStat.returnCode = 1000;
        else
            requestStat.returnCode = error.a.a;

        ReportManager.getInstance().reportMonitor(requestStat);
    }
}
