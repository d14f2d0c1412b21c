/*
 * Starts the two payment requests: loading the checkout configuration and fetching payment data
 * for an order. Each request is given a dedicated callback that turns the response into a result
 * for a plain ResultListener. The listener is held strongly until the request completes.
 */
package com.example.csmall.business.cart;

import android.util.Log;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.AliPayData;
import com.example.csmall.model.cart.PayConfig;

public class PayDataHelper {
    /**
     * 获取支付信息
     */
    public static void loadPayConfig(ResultListener<PayConfig.Data> callback) {
        // The listener is passed as is, and PayConfigCallback delivers PayConfig.Data to it.
        com.lidroid.xutils.http.callback.RequestCallBack<String> payCallback = new PayConfigCallback(callback);
        HttpHelper.get(ApiUrls.checkOutConfigUrl, payCallback);
    }

    /**
     *
     * @param payUrl 支付接口
     * @param orderNumber 订单号
     * @param callback 回调接口
     */
    public static void requestAliPayData(String payUrl,String orderNumber,ResultListener<AliPayData.Data> callback){
        com.lidroid.xutils.http.callback.RequestCallBack<String> payCallback = new AliPayDataCallback(callback);
        // The order number is appended to payUrl with nothing in between. For example, a payUrl
        // ending in "/" and order "1001" gives ".../1001".
        String requestPayUrl = payUrl+orderNumber;
        Log.d("PayDataHelper","payUrl = "+requestPayUrl);
        // Sent as a GET through HttpHelper.send, not HttpHelper.get.
        HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, requestPayUrl, payCallback);
    }
}
