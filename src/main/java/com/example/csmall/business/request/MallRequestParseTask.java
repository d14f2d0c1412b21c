/*
 * Runs on its own thread to write the response body captured by a MallRequestCallback to the cache
 * file for its dataType.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.http.ResponseInfo;

class MallRequestParseTask implements Runnable {
    final MallRequestCallback parent;
    final ResponseInfo response;

    MallRequestParseTask(MallRequestCallback parent, ResponseInfo response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        MallDataHelper.saveCache(parent.dataType, (String) response.result);
    }
}
