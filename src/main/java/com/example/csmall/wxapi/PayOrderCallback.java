/*
 * Handles the HTTP response for a WeChat pay order sent by WxPayUtils, reading and writing that
 * owner's package-private fields. When UiHelper accepts the body, it is parsed with the owner's
 * Gson into a WxPayModel, stored on the owner and handed to WxApiManager.pay with a
 * PayResultAdapter that relays the outcome to the owner's listener. Each path dismisses the
 * owner's progress dialog, which sendPayRequest sets before the request is sent. Failures reach
 * the listener with code 0, or with 1000 when the server's result is rejected.
 */
package com.example.csmall.wxapi;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.WxPayModel;
import com.example.csmall.wxpay.WxApiManager;

class PayOrderCallback extends RequestCallBack<String> {

    final WxPayUtils owner;

    PayOrderCallback(WxPayUtils wxPayUtils) {
        owner = wxPayUtils;
    }

    @Override
    public void onFailure(HttpException e, String errorMessage) {
        owner.progressDialog.dismiss();
        if (owner.listener != null) {
            // Transport failures only notify the listener; unlike a parse failure, no toast is
            // shown.
            owner.listener.onFailure(0, "支付失败");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        try {
            if (UiHelper.isSuccess(response.result)) {
                owner.progressDialog.dismiss();
                // Stored on the owner before pay is called, so the model stays reachable there
                // after this callback returns.
                owner.payModel = owner.gson.fromJson(response.result, WxPayModel.class);
                WxApiManager.getInstance().pay(owner.payModel, new PayResultAdapter(PayOrderCallback.this));
            } else {
                owner.progressDialog.dismiss();
                if (owner.listener != null) {
                    owner.listener.onFailure(1000, "数据错误...");
                }
            }
        } catch (Exception e1) {
            // Parse or pay errors show a toast, log, and notify the listener.
            owner.progressDialog.dismiss();
            Toast.makeText(owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
            AppLog.error("WxPayUtils", e1);
            if (owner.listener != null) {
                owner.listener.onFailure(0, "支付失败");
            }
        }
    }
}
