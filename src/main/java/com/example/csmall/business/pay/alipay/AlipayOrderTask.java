/*
 * Call confirmOrder once; the request answers through onResult or onError on this object, and
 * onResult hands the trade to AlipayPayment, which runs the payment on its own thread.
 */
package com.example.csmall.business.pay.alipay;

import android.app.Activity;

import com.example.csmall.business.cart.PayDataHelper;
import com.example.csmall.business.pay.PayInfo;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.cart.AliPayData;

import java.lang.ref.WeakReference;

/**
 * Asks the server for the Alipay trade of an order (GET payUrl + orderId), then pays
 * payInfo.name through Alipay; the listener hears the result.
 */
public class AlipayOrderTask implements ResultListener<AliPayData.Data> {
    private final String payUrl;
    private final String orderId;
    private final Activity activity;
    /**
     * Held weakly so a pending request does not keep the screen's listener alive; get() may then
     * return null.
     */
    private final WeakReference<ForegroundListener> callback;
    private final PayInfo payInfo;

    public AlipayOrderTask(String payUrl, String orderId, Activity activity,
                           WeakReference<ForegroundListener> callback, PayInfo payInfo) {
        this.payUrl = payUrl;
        this.orderId = orderId;
        this.activity = activity;
        this.callback = callback;
        this.payInfo = payInfo;
    }

    public void confirmOrder() {
        PayDataHelper.requestAliPayData(payUrl, orderId, this);
    }

    @Override
    public void onResult(boolean isDelay, AliPayData.Data data) {
        // payInfo.name must be decimal text such as "12.50", or Double.valueOf throws; a cleared
        // listener reaches AlipayPayment as null, which AlipayResultTask allows.
        new AlipayPayment(activity, data.out_trade_no, Double.valueOf(payInfo.name), data.name,
                callback.get()).pay();
    }

    @Override
    public void onError(int code, String description) {
        ForegroundListener listener = callback.get();
        // With the listener gone, the error is dropped.
        if (listener != null) {
            listener.onFailure(code, description);
        }
    }
}
