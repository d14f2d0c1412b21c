// Stands in for the Baidu push SDK's receiver base (the push service is not rebuilt). A broadcast
// of ACTION_RECEIVE reaches the app's overrides by its extra "method": bind (from startWork), or
// message, click or arrived (with "message" or "title"/"description", and "custom_content").
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra("method");
        String custom = intent.getStringExtra("custom_content");
        String title = intent.getStringExtra("title");
        String description = intent.getStringExtra("description");
        // Only bind, message, click and arrived reach an override here. The Baidu SDK also calls
        // onUnbind, onSetTags, onDelTags and onListTags when those requests finish, which this
        // stub never does.
        if ("bind".equals(method)) {
            onBind(context, intent.getIntExtra("errorCode", 0), intent.getStringExtra("appid"),
                    intent.getStringExtra("userId"), intent.getStringExtra("channelId"), intent.getStringExtra("requestId"));
        } else if ("message".equals(method)) {
            onMessage(context, intent.getStringExtra("message"), custom);
        } else if ("click".equals(method)) {
            onNotificationClicked(context, title, description, custom);
        } else if ("arrived".equals(method)) {
            onNotificationArrived(context, title, description, custom);
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);
}
