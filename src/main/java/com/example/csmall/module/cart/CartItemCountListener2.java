/*
 * Reacts to a quantity change by showing the activity's loading dialog and sending the new count
 * for the item's spec id through CartHelper. The reply goes to the activity's cartCallback, which
 * rebuilds the list and dismisses the dialog. Only newVal is used.
 */
package com.example.csmall.module.cart;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.ui.view.NumberPicker;
import com.example.csmall.ui.view.ValueChangeListener;

import java.lang.ref.WeakReference;

class CartItemCountListener2 implements ValueChangeListener {
    final CartItemAdapter2 adapter;
    final CartResult.CartItem item;

    CartItemCountListener2(CartItemAdapter2 adapter, CartResult.CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        adapter.activity.loadingDialog.show();
        CartHelper.updateCartItemCount(item.specId, newVal, new WeakReference<ResultListener<CartResult>>(adapter.activity.cartCallback));
    }
}
