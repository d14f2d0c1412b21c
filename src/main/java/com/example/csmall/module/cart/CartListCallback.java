/*
 * Handles the cart list response: it stores the result on ShoppingCartActivity, rebuilds syncItems
 * and checkStates from the returned items, switches between the list and the empty-cart bar, and
 * fills the bottom labels for the current mode before refreshing the adapter. A null result is
 * routed to onError, which shows a toast.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.model.cart.SyncCartParamItem;

import java.util.ArrayList;

class CartListCallback implements ResultListener<CartResult> {
    final ShoppingCartActivity activity;

    CartListCallback(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, CartResult result) {
        // Dismissed first, so both the null and the non-null paths leave the dialog closed.
        activity.loadingDialog.dismiss();
        if (result == null) {
            onError(0, "数据为空");
            return;
        }

        activity.cartResult = result;
        activity.cartItems = activity.cartResult.list;
        if (activity.cartItems == null) {
            // An empty list replaces null so the later size() calls and the adapter work on zero
            // items.
            activity.cartItems = new ArrayList<>();
        }
        // Rebuilt from scratch so its indices match cartItems one to one; the adapter and
        // ItemCheckedListener index both with the same position.
        activity.syncItems.clear();
        if (activity.cartItems != null) {
            activity.listView.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.GONE);
            activity.checkStates = new Boolean[activity.cartItems.size()];
            for (int i = 0; i < activity.cartItems.size(); ++i) {
                CartResult.CartItem item = activity.cartItems.get(i);
                SyncCartParamItem param = new SyncCartParamItem();
                param.count = item.count;
                param.isChecked = item.isCheck;
                param.specId = item.specId;
                activity.syncItems.add(param);
                // Edit-mode selections always start cleared after a reload, and checkedCount is
                // reset to match.
                activity.checkStates[i] = false;
            }
            activity.checkedCount = 0;
        }
        // Example: a response whose list is null becomes an empty list, so the list is hidden and
        // the bottom bar shown.
        if (activity.cartItems == null || activity.cartItems.isEmpty()) {
            activity.listView.setVisibility(View.GONE);
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
        if (activity.editing) {
            // The reload cleared every selection, so edit mode shows a delete count of 0 and a
            // grey action area.
            activity.settleLayout.setEnabled(false);
            activity.actionText.setText("删除 (0)");
            activity.selectAllBox.setChecked(false);
            activity.priceLabel.setText("¥" + activity.cartResult.totalAmount);
            activity.settleLayout.setBackgroundColor(activity.getResources()
                    .getColor(R.color.grey));
        } else {
            activity.actionText.setText("结算 (" + activity.cartResult.checkedCount + ")");
            activity.priceLabel.setText("¥" + activity.cartResult.totalAmount);
            activity.updateDeleteLabel(activity.cartResult.checkedCount);
            // Passes the item count together with the server's checked count to updateSelectAll.
            activity.updateSelectAll(activity.cartItems.size(),
                    Integer.valueOf(activity.cartResult.checkedCount));
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast("购物列表获取失败");
        activity.loadingDialog.dismiss();
    }
}
