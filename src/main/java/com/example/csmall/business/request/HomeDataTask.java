/*
 * Runnable that HomeDataCallback runs on a new thread, so the parsed home list is written through
 * HomeDataHelper.saveHomeList off the calling thread.
 */
package com.example.csmall.business.request;

import com.example.csmall.model.HomeFragmentInfo;

class HomeDataTask implements Runnable {
    final HomeFragmentInfo info;
    final HomeDataCallback handler;

    HomeDataTask(HomeDataCallback handler, HomeFragmentInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void run() {
        HomeDataHelper.saveHomeList(info.data);
    }
}
