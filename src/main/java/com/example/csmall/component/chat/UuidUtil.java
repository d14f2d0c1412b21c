/*
 * Makes random UUID strings used as message ids, logging each at debug level.
 */
package com.example.csmall.component.chat;

import android.util.Log;

import java.util.UUID;

class UuidUtil {
    private final static String TAG = UuidUtil.class.getSimpleName();

    // create random uuid
    static String randomId() {
        UUID uui = UUID.randomUUID();
        Log.d(TAG, "uui  = " + uui.toString());
        return uui.toString();
    }
}
