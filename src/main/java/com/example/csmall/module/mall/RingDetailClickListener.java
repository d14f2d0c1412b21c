/*
 * Opens RingActivity for the ring at a fixed row position. It passes the match activity's code as
 * the diamond parameter and the ring id under BUNDLE_KEY_PARAM.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

class RingDetailClickListener implements View.OnClickListener {
    final MatchRingResultAdapter adapter;
    final int position;


    RingDetailClickListener(MatchRingResultAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, RingActivity.class);
        intent.putExtra("BUNDLE_KEY_PARAM_DIAMOND", adapter.activity.code);
        // The ring is looked up in displayRings at click time, so the stored position must still
        // be within the current list.
        intent.putExtra("BUNDLE_KEY_PARAM", adapter.activity.displayRings.get(position).id);
        adapter.activity.startActivity(intent);
    }
}
