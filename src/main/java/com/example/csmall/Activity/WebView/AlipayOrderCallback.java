/*
 * Receives the server's order response for a payment started from the web view. If the response
 * reports success, it starts a payment using the order number and product name from the response
 * and the amount given at construction. A failed status or malformed JSON shows a toast saying
 * payment is not possible.
 */
package com.example.csmall.Activity.WebView;

import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.pay.alipay.AlipayPayment;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayOrderCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final WebViewActivity activity;
    /**
     * The amount is kept as text and converted with Double.valueOf only when the payment is
     * created.
     */
    final String amount;

    AlipayOrderCallback(WebViewActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> res) {
        UiHelper.getMessage(res.result);
        System.out.println("alipay = " + res.result);
        try {
            if (UiHelper.isSuccess(res.result)) {
                JSONObject object;
                String data;
                String orderNo, productName;
                object = new JSONObject(res.result);
                // The data field is read as a string and parsed again as its own JSON object to
                // reach out_trade_no and name.
                data = object.getString("data");
                object = new JSONObject(data);
                orderNo = object.getString("out_trade_no");
                productName = object.getString("name");
                new AlipayPayment(activity, orderNo, Double.valueOf(amount), productName, null).pay();
            } else {
                Toast.makeText(activity, "无法支付!", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "无法支付!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException t, String errorMsg) {

    }
}
