/*
 * Makes the ring at its row position the adapter's single selection and passes that ring's base
 * price to the activity's total. It then refreshes the list so that only this row's checkbox is
 * checked.
 */
package com.example.csmall.module.mall;

import android.view.View;

class RingSelectClickListener implements View.OnClickListener {
    final MatchRingResultAdapter adapter;
    final int position;


    RingSelectClickListener(MatchRingResultAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }


    @Override
    public void onClick(View v) {
        adapter.selectedRing = adapter.activity.displayRings.get(position);
        adapter.activity.updateTotalPrice(adapter.selectedRing.price);
        adapter.notifyDataSetChanged();
    }
}
