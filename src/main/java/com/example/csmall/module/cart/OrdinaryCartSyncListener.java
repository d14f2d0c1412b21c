/*
 * Applies a cart sync reply to OrdinaryCommitActivity. It hands the result to onCartLoaded, then
 * fills the count, pay, total, freight and offer views.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CartResult;

class OrdinaryCartSyncListener implements ResultListener<CartResult> {
    final OrdinaryCommitActivity activity;

    OrdinaryCartSyncListener(OrdinaryCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.showToast("同步失败");
        activity.syncDialog.dismiss();
    }

    @Override
    public void onResult(boolean success, CartResult result) {
        // The views below read activity.cartResult rather than result, so they depend on
        // onCartLoaded having stored the reply.
        activity.onCartLoaded(result);

        activity.summaryText.setText(result.checkedCount);
        activity.payText.setText(String.valueOf(activity.cartResult.totalAmount));
        activity.totalPriceText.setText(String.valueOf(activity.cartResult.marketAmount));
        activity.freightText.setText(String.valueOf(activity.cartResult.offerForShow));

        // Only the first offer is shown, and this listener never hides the label again once it is
        // visible.
        if (activity.cartResult.offerList != null && activity.cartResult.offerList.size() != 0) {
            // 只显示第一个优惠活动
            CartResult.Offer offer = activity.cartResult.offerList.get(0);
            activity.discountText.setText(offer.activity);
            activity.discountText.setVisibility(View.VISIBLE);
        }
    }
}
