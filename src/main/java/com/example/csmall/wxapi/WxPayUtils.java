/*
 * Starts a WeChat payment for an activity. It checks that WeChat is installed, shows a loading
 * dialog and sends a GET for the pay order, whose response PayOrderCallback handles. The fields
 * are package-private because PayOrderCallback and PayResultAdapter read the activity, Gson,
 * dialog and listener and store the parsed model. The listener is null when the first constructor
 * is used, and each use of it is checked.
 */
package com.example.csmall.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.WxPayModel;
import com.example.csmall.wxpay.WxApiManager;
import com.google.gson.Gson;

public class WxPayUtils {
    Activity activity;
    Gson gson;
    WxPayModel payModel;
    Dialog progressDialog = null;
    ForegroundListener listener;

    public WxPayUtils(Activity activity) {
        this.activity = activity;
        gson = new Gson();
    }

    public WxPayUtils(Activity activity, ForegroundListener listener) {
        this.activity = activity;
        gson = new Gson();
        this.listener = listener;
    }

    public void startPay(String orderParams) {
        // Uses ApiUrls.weiXinPayUrl as the base, so orderParams is appended directly after it.
        sendPayRequest(ApiUrls.weiXinPayUrl, orderParams);
    }

    /**
     * Fetches the pay order from the server and hands it to WeChat.
     */
    public void sendPayRequest(String baseUrl, String params) {
        // Without WeChat no dialog is shown and no request is sent; only the toast and a listener
        // failure with code 0 happen.
        if (!WxApiManager.getInstance().isWxInstalled()) {
            ToastUtils.showToast("没有安装微信，支付失败。");
            if (listener != null) {
                listener.onFailure(0, "支付失败");
            }
        } else {
            // Set before the request so PayOrderCallback can dismiss it; it stays null when WeChat
            // is missing.
            progressDialog = UiHelper.createLoadingDialog(activity, "提交订单中..");
            progressDialog.show();
            // params is appended straight after baseUrl, then the token as the query: base "B/",
            // params "42" and token "T" give "B/42?token=T".
            String url = baseUrl + params + "?token=" + LoginManager.getInstance().getUserToken();
            // the user token is left out of the log
            Log.d("WxPayUtils", "URL = " + baseUrl + params);
            HttpHelper.send(HttpRequest.HttpMethod.GET, url, new PayOrderCallback(this));
        }
    }
}
