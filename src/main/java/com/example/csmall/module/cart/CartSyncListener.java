/*
 * Applies a cart sync reply to CartCommitActivity. It keeps only the checked items, refreshes the
 * adapter and writes the total, market and offer amounts. If the reply is empty it routes to
 * onError, which shows a failure toast. The loading dialog is dismissed as soon as any reply
 * arrives.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CartResult;

class CartSyncListener implements ResultListener<CartResult> {
    final CartCommitActivity activity;

    CartSyncListener(CartCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.showToast("同步失败");
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResult(boolean success, CartResult result) {
        // This toast and the dismissal run before any check, so every reply closes the dialog
        // whatever its content.
        ToastUtils.showToast("同步购物车数据成功");
        activity.loadingDialog.dismiss();
        if (result == null) {
            onError(0, "数据为空");
            return;
        }

        // cartResult is stored before the list check, so a reply with a null list still replaces
        // the earlier result.
        activity.cartResult = result;
        if (activity.cartResult.list == null) {
            onError(0, "数据为空");
            return;
        }

        // The list is rebuilt from scratch: a reply with three items where only the second is
        // checked leaves exactly one row.
        activity.items.clear();
        for (int i = 0; i < activity.cartResult.list.size(); i++) {
            CartResult.CartItem cartItem = activity.cartResult.list.get(i);
            if (cartItem.isCheck) {
                activity.items.add(cartItem);
            }
        }
        activity.itemAdapter.notifyDataSetChanged();
        activity.totalAmountView.setText(String.valueOf(activity.cartResult.totalAmount));
        activity.marketAmountView.setText(String.valueOf(activity.cartResult.marketAmount));
        activity.offerView.setText(String.valueOf(activity.cartResult.offerForShow));

        // The offer label is made visible only here and this listener never hides it again.
        if (activity.cartResult.offerList != null && activity.cartResult.offerList.size() != 0) {
            // 只显示第一个优惠活动
            CartResult.Offer offer = activity.cartResult.offerList.get(0);
            activity.offerActivityView.setText(offer.activity);
            activity.offerActivityView.setVisibility(View.VISIBLE);
        }
    }
}
