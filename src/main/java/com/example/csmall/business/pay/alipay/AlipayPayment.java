package com.example.csmall.business.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

import java.util.Locale;

/**
 * Pays one trade through the Alipay client; "9000" is paid, every other status a failure with
 * that status as code. The listener may be null (then only a toast tells the result).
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
        final String result = new PayTask(activity).pay(orderInfo, true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String status = field(result, "resultStatus");
                if ("9000".equals(status)) {
                    ToastUtils.showToast("支付成功");
                    if (listener != null) listener.onForeground();
                } else {
                    ToastUtils.showToast("6001".equals(status) ? "支付已取消" : "支付失败");
                    if (listener != null) {
                        listener.onFailure(TextUtils.isDigitsOnly(status) && !status.isEmpty() ? Integer.parseInt(status) : 0, field(result, "memo"));
                    }
                }
            }
        });
    }

    /** A value of the Alipay result text "resultStatus={9000};memo={...};result={...}". */
    static String field(String result, String key) {
        int start = result.indexOf(key + "={");
        if (start < 0) return "";
        start += key.length() + 2;
        return result.substring(start, result.indexOf("}", start));
    }
}
