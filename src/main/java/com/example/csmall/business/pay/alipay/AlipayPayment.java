package com.example.csmall.business.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.example.csmall.component.ForegroundListener;

import java.util.Locale;

/**
 * Pays one trade through the Alipay client; AlipayResultTask tells the answer.
 */
public class AlipayPayment implements Runnable {
    private final Activity activity;
    private final String outTradeNo;
    private final double amount;
    private final String subject;
    private final ForegroundListener listener;

    public AlipayPayment(Activity activity, String outTradeNo, double amount, String subject,
                         ForegroundListener listener) {
        this.activity = activity;
        this.outTradeNo = outTradeNo;
        this.amount = amount;
        this.subject = subject;
        this.listener = listener;
    }

    public void pay() {
        // The Alipay client blocks until the user is done, so it runs off the main thread.
        new Thread(this).start();
    }

    @Override
    public void run() {
        String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject
                + "\"&total_fee=\"" + String.format(Locale.US, "%.2f", amount) + "\"";
        String result = new PayTask(activity).pay(orderInfo, true);
        activity.runOnUiThread(new AlipayResultTask(listener, result));
    }

    /** A value of the Alipay result text "resultStatus={9000};memo={...};result={...}". */
    static String field(String result, String key) {
        int start = result.indexOf(key + "={");
        if (start < 0) return "";
        start += key.length() + 2;
        return result.substring(start, result.indexOf("}", start));
    }
}
