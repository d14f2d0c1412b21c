/*
 * Completes the gift exchange on GiftCommitActivity. On success it closes the loading dialog and
 * shows a one-button alert whose confirm button goes on to order management. On failure it closes
 * the dialog and shows a toast.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class GiftExchangeListener implements ForegroundListener {
    final GiftCommitActivity activity;

    GiftExchangeListener(GiftCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
        activity.loadingDialog2.dismiss();
        activity.messageHelper.showAlert();
        activity.messageHelper.setConfirmText("确定");
        activity.messageHelper.setContentText("免费换礼成功，请耐心等待发货。");
        // The cancel button is hidden, so the user can move on from the alert only through
        // confirm.
        activity.messageHelper.getCancelView().setVisibility(View.GONE);
        activity.messageHelper.setTitleText("提示:");
        // The confirm handler gets this listener and reaches the activity through it.
        activity.messageHelper.getConfirmView().setOnClickListener(new GiftSuccessClickListener(this));
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        activity.loadingDialog2.dismiss();
        ToastUtils.showToast("换礼失败，请稍后再试。或联系客服");
    }
}
