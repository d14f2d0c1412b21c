/*
 * Shows a fixed toast when run; MainThreadPostTask posts it to the main-thread handler from a
 * background thread.
 */
package com.example.csmall.hide;

import com.example.csmall.Util.ToastUtils;

class ToastTask implements Runnable {

    final MainThreadPostTask poster;

    ToastTask(MainThreadPostTask poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        ToastUtils.showToast("非主线程toast");
    }
}
