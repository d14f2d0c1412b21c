package com.example.csmall.Util;

import android.widget.Toast;

import com.example.csmall.MyApplication;

/**
 * Shows a long toast when run; ToastUtils posts it to the main thread.
 */
class ToastTask implements Runnable {

    final String msg;

    ToastTask(String msg) {
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
