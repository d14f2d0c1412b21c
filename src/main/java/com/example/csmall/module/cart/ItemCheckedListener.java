/*
 * Reacts to a cart row's check box: in edit mode it records the state in checkStates and keeps
 * checkedCount and both delete labels in step; otherwise it writes the flag into the matching
 * syncItems entry and calls syncCart.
 */
package com.example.csmall.module.cart;

import android.widget.CompoundButton;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CartItemAdapter adapter;
    final int position;

    ItemCheckedListener(CartItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (adapter.cartActivity.editing) {
            adapter.cartActivity.checkStates[position] = isChecked;
            if (adapter.cartActivity.checkStates[position]) {
                // Example: checking two boxes and then unchecking one leaves checkedCount at 1.
                ++adapter.cartActivity.checkedCount;
            } else {
                --adapter.cartActivity.checkedCount;
            }
            adapter.cartActivity.actionText.setText("删除 (" + adapter.cartActivity.checkedCount + ")");
            adapter.cartActivity.updateDeleteLabel(String.valueOf(adapter.cartActivity.checkedCount));
        } else {
            adapter.cartActivity.syncItems.get(position).isChecked = isChecked;
            adapter.cartActivity.syncCart();
        }
    }
}
