package com.example.csmall.Util;

import android.widget.Toast;

import com.example.csmall.MyApplication;

/**
 * Shows a long toast when run (showToast(String) asks for long); ToastUtils posts it to the main thread.
 */
class MessageToastTask implements Runnable {

    final String msg;

    MessageToastTask(String msg) {
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
