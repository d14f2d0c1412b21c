// Stands in for the Alipay SDK's pay task (the Alipay client is not rebuilt): answers the status
// in answer, "6001" (cancelled by the user) unless a test sets it, and keeps the orders sent.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PayTask {
    public static volatile String answer = "6001";
    public static final List<String> sent = new ArrayList<String>();

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        synchronized (sent) {
            sent.add(orderInfo);
        }
        return "resultStatus={" + answer + "};memo={" + ("9000".equals(answer) ? "" : "用户中途取消") + "};result={}";
    }
}
