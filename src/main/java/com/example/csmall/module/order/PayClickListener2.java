/*
 * Passes the clicked view and this row's fixed position to the fragment's showPayPopup, so payment
 * targets the order bound to that row.
 */
package com.example.csmall.module.order;

import android.view.View;

class PayClickListener2 implements View.OnClickListener {

    final DiamondOrderAdapter2 adapter;
    final int position;
    PayClickListener2(DiamondOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.showPayPopup(v, this.position);
    }
}
