/*
 * Stores the clicked row's index as selectedPayType, which picks the PayWay at submit, then calls
 * populateViews on the goods list.
 */
package com.example.csmall.module.cart;

import android.view.View;

class PayTypeClickListener implements View.OnClickListener {
    final PayTypeAdapter adapter;
    final int position;

    PayTypeClickListener(PayTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.adapterHost.activity.selectedPayType = position;
        adapter.adapterHost.activity.goodsList.populateViews();
    }
}
