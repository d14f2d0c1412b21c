/*
 * Opens the detail screen for the order at a fixed row position. It passes that order's id as the
 * "value" extra to DiamondOrderDetailActivity, which is started from the fragment's activity.
 */
package com.example.csmall.module.order;

import android.content.Intent;
import android.view.View;

class DetailClickListener implements View.OnClickListener {

    final DiamondOrderAdapter2 adapter;
    final int position;
    DetailClickListener(DiamondOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), DiamondOrderDetailActivity.class);
        intent.putExtra("value", this.adapter.cancelOrder(this.position).id);
        this.adapter.fragment.getActivity().startActivity(intent);
    }
}
