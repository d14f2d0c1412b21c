/*
 * Handles a successful order submission by building a PayInfo from the cart total and the returned
 * order id, then starting payment by selectedPayType: 1 sends a WeChat request, 2 finishes the
 * screen after a toast, and every other value starts an Alipay task. Inside each payment branch,
 * getCommitMode values 1000, 1001 and 1002 choose the server URL. Failures dismiss the loading
 * dialog, log the code and message, and show a toast.
 */
package com.example.csmall.module.cart;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.pay.PayInfo;
import com.example.csmall.business.pay.alipay.AlipayOrderTask;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CommitOrderResult;
import com.example.csmall.wxapi.WxPayUtils;

import java.lang.ref.WeakReference;

class CommitOrderCallback implements ResultListener<CommitOrderResult.Data> {
    final BaseCommitActivity activity;

    CommitOrderCallback(BaseCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, CommitOrderResult.Data data) {
        // Dismissed before any branch so the dialog closes whether payment proceeds or the screen
        // finishes.
        activity.loadingDialog.dismiss();
        PayInfo payInfo = new PayInfo();
        // The activity callback is held only through a WeakReference.
        payInfo.callback = new WeakReference<>(activity.activityCallback);
        payInfo.activity = activity;
        payInfo.name = activity.cartResult.totalAmount;
        payInfo.tradeNo = data.orderId;

        switch (activity.selectedPayType) {
            // Listed first, but the default branch still covers every selectedPayType other than 1
            // and 2, including 0.
            default: {
                Log.d("CommitOrderActivity", "mPayListener = " + activity.activityCallback);
                String url = null;
                if (activity.getCommitMode() == 1001) {
                    url = ApiUrls.subscriptionAliPayUrl;
                } else if (activity.getCommitMode() == 1000) {
                    url = ApiUrls.alipayPayUrl;
                } else if (activity.getCommitMode() == 1002) {
                    url = ApiUrls.diyAliPayUrl;
                }
                Log.d("CommitOrderActivity", "getPayType() = " + activity.getCommitMode());
                // Example: a commit mode of 1003 leaves url null, so no Alipay task starts and the
                // dialog dismissal is the only effect.
                if (url != null) {
                    new AlipayOrderTask(url, data.orderId, activity,
                            new WeakReference<>(activity.activityCallback), payInfo)
                            .confirmOrder();
                }
            }
            break;
            case 1:

                WxPayUtils utils = new WxPayUtils(activity, activity.activityCallback);
                // Same mode-to-URL mapping as the Alipay branch; an unmatched mode sends no
                // request.
                if (activity.getCommitMode() == 1001) {
                    utils.sendPayRequest(ApiUrls.subscriptionWechatPayUrl, data.orderId);
                } else if (activity.getCommitMode() == 1000) {
                    utils.sendPayRequest(ApiUrls.weiXinPayUrl, data.orderId);
                } else if (activity.getCommitMode() == 1002) {
                    utils.sendPayRequest(ApiUrls.diyWechatPayUrl, data.orderId);
                }
                break;
            case 2:
                // Type 2 takes no online payment, so the screen closes right after the toast.
                ToastUtils.showToast("提交成功，请等待收货");
                activity.finish();
                break;
        }
    }

    @Override
    public void onError(int code, String msg) {
        activity.loadingDialog.dismiss();
        AppLog.logError("CommitOrderActivity", "mCommitOrder.onFail:" + code + " " + msg);
        ToastUtils.showToast("提交订单失败");
    }
}
