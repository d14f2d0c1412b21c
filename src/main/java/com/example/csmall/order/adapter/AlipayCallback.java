/*
 * Handles the server reply to the Alipay pay request sent by OrderGoodsAdapter. The amount is read
 * from the adapter's selectedPosition when the callback is built. On a successful reply, the trade
 * number and name are parsed from the nested JSON and passed with that amount to AlipayPayment,
 * which starts the payment.
 */
package com.example.csmall.order.adapter;

import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.pay.alipay.AlipayPayment;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final OrderGoodsAdapter adapter;
    final String amount;

    AlipayCallback(OrderGoodsAdapter adapter) {
        this.adapter = adapter;
        this.amount = adapter.getOrder(adapter.selectedPosition).amount;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error,
                  String message) {
        // A transport failure shows the same long toast as a rejected reply or bad JSON, so the
        // user sees one message on every failure path.
        Toast.makeText(adapter.activity, "无法支付!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        UiHelper.getMessage(response.result);
        System.out.println("alipay = " + response.result);
        try {
            if (UiHelper.isSuccess(response.result)) {
                // The data field is read as text and parsed a second time. A missing out_trade_no
                // or name key throws JSONException and ends in the catch below.
                String data = new JSONObject(response.result).getString("data");
                JSONObject dataJson = new JSONObject(data);
                String orderNum = dataJson.getString("out_trade_no");
                String subject = dataJson.getString("name");
                // The amount is the one of the order the request was made for.
                AlipayPayment aliPayment = new AlipayPayment(adapter.activity, orderNum,
                        Double.valueOf(amount), subject, null);
                aliPayment.pay();
            } else {
                Toast.makeText(adapter.activity, "无法支付!", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and a toast is shown.
            e.printStackTrace();
            Toast.makeText(adapter.activity, "无法支付!", Toast.LENGTH_LONG).show();
        }

    }
}
