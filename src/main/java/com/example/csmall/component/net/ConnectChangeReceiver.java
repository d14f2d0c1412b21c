/*
 * Reacts to each broadcast it receives without reading the intent, and hands listener notification
 * to a shared fixed thread pool.
 */
package com.example.csmall.component.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.csmall.component.ThreadPools;

public class ConnectChangeReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        ThreadPools.getInstance().getFixedPool().submit(new NetRefreshTask(this));
    }
}
