/*
 * Commit callback for a crowd-fund order: it builds a PayInfo from the crowd-fund cart's
 * subscription amount and the returned order id, then pays through the subscription Alipay URL by
 * default, the subscription WeChat URL for type 1, or closes the screen for type 2. Unlike
 * CommitOrderCallback, it consults no commit mode.
 */
package com.example.csmall.module.cart;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.pay.PayInfo;
import com.example.csmall.business.pay.alipay.AlipayOrderTask;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CommitOrderResult.Data;
import com.example.csmall.wxapi.WxPayUtils;

import java.lang.ref.WeakReference;

class CrowdFundCommitCallback implements ResultListener<Data> {
    final CrowdFundCommitActivity activity;

    CrowdFundCommitCallback(CrowdFundCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Data data) {
        // Dismissed first so every branch leaves the loading dialog closed.
        activity.loadingDialog.dismiss();
        PayInfo payInfo = new PayInfo();
        payInfo.callback = new WeakReference<>(activity.activityCallback);
        payInfo.activity = activity;
        // crowdFundCart is set by CrowdFundSyncCallback, which has to have run before an order is
        // committed.
        payInfo.name = activity.crowdFundCart.subscription;
        payInfo.tradeNo = data.orderId;

        // Any pay type other than 1 or 2 takes the Alipay path.
        switch (activity.selectedPayType) {
            default: {
                Log.d("CrowdFundCommitActivity", "mPayListener = " + activity.activityCallback);
                String url = ApiUrls.subscriptionAliPayUrl;
                if (url != null) {
                    new AlipayOrderTask(url, data.orderId, activity,
                            new WeakReference<>(activity.activityCallback), payInfo)
                            .confirmOrder();
                }
            }
            break;
            case 1:
                WxPayUtils utils = new WxPayUtils(activity, activity.activityCallback);
                utils.sendPayRequest(ApiUrls.subscriptionWechatPayUrl, data.orderId);
                break;
            case 2:
                ToastUtils.showToast("提交成功，请等待收货");
                activity.finish();
                break;
        }
    }

    @Override
    public void onError(int code, String msg) {
        activity.loadingDialog.dismiss();
        AppLog.logError("CrowdFundCommitActivity", "mCommitOrder.onFail:" + code + " " + msg);
        ToastUtils.showToast("提交订单失败");
    }
}
