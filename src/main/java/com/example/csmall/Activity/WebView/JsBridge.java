/*
 * Methods marked for JavaScript access let a page in the activity's web view call back into native
 * code. Each one opens a native screen, starts a payment, forwards a request to the activity, or
 * closes the activity with a result.
 */
package com.example.csmall.Activity.WebView;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.wxapi.WxPayUtils;

final class JsBridge {

    final WebViewActivity activity;

    JsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void goProductList() {
        Intent intent = new Intent(MyApplication.getInstance(),CommodityListActivity.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void send(String action, String name, String payload) {
        // Any action containing wechatAppPay starts the in-app payment with name. Every other
        // action passes name and payload to fetchFromServer.
        if(action.contains("wechatAppPay")){
            new WxPayUtils(activity).startPay(name);
        }else {
            activity.fetchFromServer(name, payload);
        }
    }

    @JavascriptInterface
    public void startFunction(String payload) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // The payload is stored in the activity's extra field after the login screen is started.
        activity.extra = payload;
    }

    @JavascriptInterface
    public void gameScore() {
        Intent intent = new Intent();
        // Returns RESULT_OK with an empty intent and closes the activity.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
