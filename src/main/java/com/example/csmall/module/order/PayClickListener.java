/*
 * Pay button on a crowdfunding order row; it opens the fragment's payment popup anchored at the
 * button and records this row's position.
 */
package com.example.csmall.module.order;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final CrowdFundOrderAdapter adapter;
    final int position;

    PayClickListener(CrowdFundOrderAdapter adapter1, int i) {
        this.adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.outerFragment.showPayPopup(view, position);
    }
}
