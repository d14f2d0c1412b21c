/*
 * Pay button listener for an unpay row. It opens the adapter's pay popup with this row's position
 * as the selected order.
 */
package com.example.csmall.order.adapter;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    final int position;

    PayClickListener(OrderGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showPayPopup(position);
    }
}
