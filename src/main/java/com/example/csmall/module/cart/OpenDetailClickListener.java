/*
 * Opens CommodityDetailActivity for the clicked cart row, passing that item's code under
 * BUNDLE_KEY_PARAM.
 */
package com.example.csmall.module.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.module.mall.CommodityDetailActivity;

class OpenDetailClickListener implements View.OnClickListener {
    final int position;
    final CartItemAdapter adapter;

    OpenDetailClickListener(CartItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(adapter.context, CommodityDetailActivity.class);
        // The code is read at click time from the current cartItems, so the position has to still
        // be valid after any reload.
        bundle.putString("BUNDLE_KEY_PARAM", adapter.cartActivity.cartItems.get(position).code);
        intent.putExtras(bundle);
        adapter.cartActivity.startActivity(intent);
    }
}
