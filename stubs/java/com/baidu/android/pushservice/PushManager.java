// Stands in for the Baidu push SDK's PushManager (the push service is not rebuilt). startWork
// answers the bind to the app's PushMessageReceiver by a broadcast of
// PushMessageReceiver.ACTION_RECEIVE within the app: error 0 with the user and channel id made at
// the first start, or 1 without an api key.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

public class PushManager {
    static String userId;
    static String channelId;

    public static void startWork(Context context, int loginType, String apiKey) {
        boolean ok = !TextUtils.isEmpty(apiKey);
        if (ok && channelId == null) {
            userId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            channelId = String.valueOf(UUID.randomUUID().getLeastSignificantBits() & Long.MAX_VALUE);
        }
        Intent bind = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra("method", "bind").putExtra("errorCode", ok ? 0 : 1).putExtra("appid", apiKey)
                .putExtra("userId", ok ? userId : null)
                .putExtra("channelId", ok ? channelId : null)
                .putExtra("requestId", UUID.randomUUID().toString());
        context.sendBroadcast(bind);
    }
}
