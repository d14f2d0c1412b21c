/*
 * Reacts to a quantity change on an ordinary commit row. It shows the activity's sync dialog and
 * sends the item's specId with the new count to the cart helper. The reply goes to the activity's
 * cartCallback, held only weakly by the request.
 */
package com.example.csmall.module.cart;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.ui.view.NumberPicker;
import com.example.csmall.ui.view.ValueChangeListener;

import java.lang.ref.WeakReference;

class CartItemCountListener implements ValueChangeListener {

    final OrdinaryCommitAdapter adapter;
    final CartResult.CartItem item;

    CartItemCountListener(OrdinaryCommitAdapter adapter, CartResult.CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        adapter.activity.syncDialog.show();
        // Only newVal is sent; oldVal is not used.
        CartHelper.updateCartItemCount(item.specId, newVal, new WeakReference<ResultListener<CartResult>>(adapter.activity.cartCallback));
    }
}
