package com.example.csmall.Activity.WebView;

import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.pay.alipay.AlipayPayment;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayOrderCallback extends com.b.a.c.a.d<String> {

    final WebViewActivity activity;
    final String amount;

    AlipayOrderCallback(WebViewActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void a(com.b.a.c.i<String> res) {
        UiHelper.getMessage(res.a);
        System.out.println("alipay = " + res.a);
        try {
            if (UiHelper.isSuccess(res.a)) {
                JSONObject object;
                String data;
                String orderNo, productName;
                object = new JSONObject(res.a);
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
    public void a(com.b.a.b.b_2 t, String errorMsg) {

    }
}
