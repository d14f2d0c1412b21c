package com.example.csmall.business.pay.alipay;

import android.text.TextUtils;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

/**
 * Tells the Alipay client's answer on the main thread: "9000" is paid, any other status a failure
 * with that status as code. The listener may be null (then only a toast tells the result).
 */
class AlipayResultTask implements Runnable {
    final ForegroundListener listener;
    final String result;

    AlipayResultTask(ForegroundListener listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        String status = AlipayPayment.field(result, "resultStatus");
        if ("9000".equals(status)) {
            ToastUtils.showToast("支付成功");
            if (listener != null) listener.onForeground();
        } else {
            ToastUtils.showToast("6001".equals(status) ? "支付已取消" : "支付失败");
            if (listener != null) {
                listener.onFailure(TextUtils.isDigitsOnly(status) && !status.isEmpty() ? Integer.parseInt(status) : 0, AlipayPayment.field(result, "memo"));
            }
        }
    }
}
