/*
 * Opens CrowdFundOrderDetailActivity for one row of the crowdfunding list, passing that order's id
 * under the "value" extra.
 */
package com.example.csmall.module.order;

import android.content.Intent;
import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    final CrowdFundOrderAdapter adapter;
    /**
     * Row position captured at bind time and looked up in the current list when clicked.
     */
    final int position;

    OrderDetailClickListener(CrowdFundOrderAdapter adapter1, int i) {
        this.adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.outerFragment.getActivity(), CrowdFundOrderDetailActivity.class);
        String s = adapter.cancelOrder(position).id;
        intent.putExtra("value", s);
        adapter.outerFragment.getActivity().startActivity(intent);
    }
}
