/*
 * Methods that page JavaScript in GameWebView calls through the name briageToAndroid. gameScore
 * finishes the activity with RESULT_OK, and send hands an order string to WxPayUtils.startPay.
 * startFunction opens LoginActivity with request code 77 and stores the given ID in pendingUrl.
 * GameWebView.onActivityResult later turns that ID into the URL it loads.
 */
package com.example.csmall.Activity.WebView;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.wxapi.WxPayUtils;

final class GameJsBridge {
    final GameWebView activity;
    
    GameJsBridge(GameWebView activity) {
        this.activity = activity;
    }
    
    @JavascriptInterface
    public void gameScore() {
        Intent intent = new Intent();
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    @JavascriptInterface
    public void send(String orderString) {
        WxPayUtils wxPayUtils = new WxPayUtils(this.activity);
        wxPayUtils.startPay(orderString);
    }

    @JavascriptInterface
    public void startFunction(String ID) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra("toMall_Fragment", 1);
        this.activity.startActivityForResult(intent, 77);
        this.activity.pendingUrl = ID;
    }
}
