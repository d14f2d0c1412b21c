package com.example.csmall.business.request;

import com.b.a.c.i;

class MallRequestParseTask implements Runnable {
    final MallRequestCallback parent;
    final i response;

    MallRequestParseTask(MallRequestCallback parent, i response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        // Writes the raw text to the cache file for dataType on its own thread.
        MallDataHelper.saveCache(parent.dataType, (String) response.a);
    }
}
