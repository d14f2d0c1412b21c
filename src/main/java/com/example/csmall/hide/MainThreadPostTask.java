/*
 * Runs on a background thread and posts a ToastTask through MainThreadHandler's handler, so the
 * toast is shown from that handler's thread.
 */
package com.example.csmall.hide;

import com.example.csmall.component.MainThreadHandler;

class MainThreadPostTask implements Runnable {

    final HiddenClickListener owner;

    MainThreadPostTask(HiddenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainThreadHandler.getInstance().getHandler().post(new ToastTask(this));
    }
}
