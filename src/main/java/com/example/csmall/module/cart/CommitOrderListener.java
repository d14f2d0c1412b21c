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

/**
 * Handles the order-commit response for DiamondCommitActivity and starts the payment path picked
 * by activity.selectedPayType.
 */
class CommitOrderListener implements ResultListener<CommitOrderResult.Data> {
    final DiamondCommitActivity activity;

    CommitOrderListener(DiamondCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.loadingDialog.dismiss();
        AppLog.error("DiamondCommitActivity", "mCommitOrder.onFail:" + errorCode + " " + errorMsg);
        ToastUtils.showToast("提交订单失败");
    }

    @Override
    public void onResult(boolean success, CommitOrderResult.Data data) {
        // Dismissed before branching, so the dialog is gone whichever payment path follows.
        activity.loadingDialog.dismiss();

        PayInfo info = new PayInfo();
        // The pay listener is held only weakly here, so activity.activityCallback must stay referenced
        // by the activity for results to arrive.
        info.callback = new WeakReference<>(activity.activityCallback);
        info.activity = activity;
        info.name = activity.cartResult2.subscription;
        info.tradeNo = data.orderId;

        // selectedPayType 1 pays through WeChat, 2 needs no online payment and closes the screen,
        // and any other value falls through to Alipay.
        switch (activity.selectedPayType) {
            case 1:
                WxPayUtils wxPayUtils = new WxPayUtils(activity, activity.activityCallback);
                wxPayUtils.sendPayRequest(ApiUrls.diyWechatPayUrl, data.orderId);
                break;
            case 2:
                ToastUtils.showToast("提交成功，请等待收货");
                activity.finish();
                break;
            default:

                Log.d("DiamondCommitActivity", "mPayListener = " + activity.activityCallback);
                String aliPayUrl = ApiUrls.diyAliPayUrl;
                // With a null Alipay URL no payment starts.
                if (aliPayUrl != null) {
                    AlipayOrderTask task = new AlipayOrderTask(aliPayUrl, data.orderId, activity, new WeakReference<>(activity.activityCallback), info);
                    task.confirmOrder();
                }
                break;
        }
    }
}
