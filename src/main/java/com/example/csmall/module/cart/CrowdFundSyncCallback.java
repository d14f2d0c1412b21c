/*
 * Receives the synced crowd-fund cart, stores it on the activity, hands it to onCartLoaded and
 * shows its subscription amount in payText; on error it shows a toast and dismisses the sync
 * dialog.
 */
package com.example.csmall.module.cart;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CartResultCrowdFund;

class CrowdFundSyncCallback implements ResultListener<CartResultCrowdFund> {
    final CrowdFundCommitActivity activity;

    CrowdFundSyncCallback(CrowdFundCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, CartResultCrowdFund result) {
        activity.crowdFundCart = result;
        activity.onCartLoaded(result);
        activity.payText.setText(String.valueOf(activity.crowdFundCart.subscription));
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast("同步失败");
        activity.syncDialog.dismiss();
    }
}
