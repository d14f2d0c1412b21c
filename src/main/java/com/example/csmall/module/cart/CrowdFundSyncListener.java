/*
 * Fills DiamondCommitActivity's summary from a crowd-fund cart reply. It stores the result and
 * passes it to onCartLoaded, then writes the subscription, market and total amounts and the saving
 * between the market and total amounts. A sync error shows a toast and dismisses syncDialog.
 */
package com.example.csmall.module.cart;

import com.example.csmall.Util.PriceHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.cart.CartResultCrowdFund;

class CrowdFundSyncListener implements ResultListener<CartResultCrowdFund> {
    final DiamondCommitActivity activity;

    CrowdFundSyncListener(DiamondCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.showToast("同步失败");
        activity.syncDialog.dismiss();
    }

    @Override
    public void onResult(boolean success, CartResultCrowdFund result) {
        activity.cartResult2 = result;
        activity.onCartLoaded(result);

        activity.subscriptionText.setText(String.valueOf(result.subscription));
        activity.marketAmountText.setText(String.valueOf(result.marketAmount));
        activity.countText.setText(String.valueOf(result.totalAmount));
        try {
            // The saving is market minus total, parsed as doubles; for example, market "120.00"
            // and total "100.50" give 19.5, which PriceHelper.priceFormat then formats.
            double price = Double.parseDouble(result.marketAmount) - Double.parseDouble(result.totalAmount);
            String s = PriceHelper.priceFormat.format(price);
            activity.differenceText.setText(s);
        } catch (NumberFormatException e) {
            ReportManager.getInstance().reportException(null, e);
            activity.differenceText.setText("0.00");
        }

        activity.priceText.setText(String.valueOf(result.subscription));
    }
}
