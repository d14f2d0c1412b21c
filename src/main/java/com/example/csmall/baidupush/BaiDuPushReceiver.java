/*
 * Receives Baidu push callbacks and turns a message's custom content into in-app navigation.
 * parseCustomContent reads open_type and pkg_content from the custom JSON into shared fields and
 * an extras Bundle. Pass-through messages and notification clicks parse first and then navigate,
 * while an arriving notification only parses. If the app is in the foreground, the target screen
 * opens directly. Otherwise MainActivity starts with the extras. Bind, tag and unbind callbacks
 * only log their results.
 */
package com.example.csmall.baidupush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.example.csmall.MainActivity;
import com.example.csmall.Util.ActivityNavigator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiDuPushReceiver extends PushMessageReceiver {

    private static final String TAG = BaiDuPushReceiver.class.getSimpleName();

    /**
     * Only parseCustomContent sets these, and switchActivity reads them. A key missing from the
     * JSON leaves the value from an earlier parse on this instance in place.
     */
    private String openType;
    private String pkgContent;
    /**
     * Carries open_type and pkg_content to MainActivity under the extra key "bundle" when the app
     * is not in the foreground.
     */
    private Bundle extras = new Bundle();

    /**
     * 根据open_type和pkg_content跳转到相应界面
     * @param context
     */
    private void switchActivity(Context context) {
        Log.d(TAG, "switchActivity mOpenType = " + openType);
        Log.d(TAG, "switchActivity mPkgValue = " + pkgContent);
        // Without an open_type nothing opens. pkgContent may still be null and is passed on as it
        // is.
        if (openType != null) {
            ActivityNavigator.switchOtherActivity(context, openType, pkgContent);
        }
    }

    /**
     * 应用处于前台时直接跳转，否则启动MainActivity
     *
     * @param context
     * @param message
     */
    private void startMainActivity(Context context, String message) {
        // The foreground check decides the route: navigate in place, or start MainActivity, which
        // gets the parsed values through the extras bundle instead.
        boolean isTop = ActivityNavigator.isTopActivityInPackage(context, "com.example.csmall");
        if (isTop) {// 程序处于前台
            switchActivity(context);
        } else {// 应用处于非前台
            Intent mainIntent = new Intent();
            mainIntent.setClass(context.getApplicationContext(), MainActivity.class);
            mainIntent.putExtra("bundle", extras);
            // NEW_TASK is required because the activity is started from a receiver context rather
            // than from an Activity.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
        }
    }

    /**
     * 解析得到custom_content中的"open_type"和"pkg_content"
     * @param customContentString
     */
    private void parseCustomContent(String customContentString) {
        // Null or empty content is ignored. Malformed JSON is caught and only printed, so earlier
        // values stay as they were.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson;
            try {
                customJson = new JSONObject(customContentString);

                // isNull is true for both a missing key and a JSON null. Example:
                // {"open_type":"html"} sets openType and its extra but keeps the previous
                // pkgContent.
                if (!customJson.isNull("open_type")) {
                    openType = customJson.getString("open_type");
                    extras.putString("open_type", openType);
                    Log.d(TAG, "mOpenType = " + openType);
                }

                if (!customJson.isNull("pkg_content")) {
                    pkgContent = customJson.getString("pkg_content");
                    extras.putString("pkg_content", pkgContent);
                    Log.d(TAG, "mPkgContent = " + pkgContent);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        // Zero is the success code. Any other code is only logged.
        if (errorCode == 0) {
            Log.d(TAG, "绑定成功...");
        }

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode + " sucessTags="
                + successTags + " failTags=" + failTags + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
        Log.d(TAG, responseString);
    }

    /**
     * 透传消息接口
     *
     * @param context
     * @param message
     * @param customContentString
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, "onMessage = " + messageString);

        // Parsing must come before navigation, because startMainActivity and switchActivity read
        // the fields it sets.
        parseCustomContent(customContentString);

        startMainActivity(context, messageString);
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, notifyString);

        // An arriving notification only records the target. Navigation waits for a click or a
        // pass-through message.
        parseCustomContent(customContentString);

    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);
        parseCustomContent(customContentString);

        startMainActivity(context, customContentString);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode + " sucessTags="
                + successTags + " failTags=" + failTags + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
        Log.d(TAG, responseString);
    }

}
