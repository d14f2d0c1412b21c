package com.example.csmall.business.request;

import com.b.a.c.i;

class MallRefreshParseTask implements Runnable {
    final MallRefreshCallback parent;
    final i response;

    MallRefreshParseTask(MallRefreshCallback parent, i response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        // Writes the raw text to the cache file for dataType on its own thread.
        MallDataHelper.saveCache(parent.dataType, (String) response.a);
    }
}
