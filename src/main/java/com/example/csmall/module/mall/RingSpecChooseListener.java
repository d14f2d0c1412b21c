/*
 * Opens RingSpecActivity for the ring at a fixed row position. It records the ring as the
 * activity's current ring and packs its stock list, spec config, name, code, id and price into a
 * SpecificationParam. It then starts the picker for a result with request code 0 and a slide-up
 * transition.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.module.Specification.RingSpecActivity;

class RingSpecChooseListener implements View.OnClickListener {
    final MatchRingResultAdapter adapter;
    final int position;


    RingSpecChooseListener(MatchRingResultAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }


    @Override
    public void onClick(View v) {
        // currentRing is set before launching, since the picker's result comes back to the
        // activity later and not to this listener.
        adapter.activity.currentRing = adapter.activity.displayRings.get(position);
        AppLog.debug("MatchRingActivity", "btn_choose mCurrentRing:" + adapter.activity.currentRing + "" + adapter.activity.currentRing.id);
        Intent specIntent = new Intent(MyApplication.getInstance(), RingSpecActivity.class);
        SpecificationParam param = new SpecificationParam();
        param.stockInfos = adapter.activity.displayRings.get(position).stockList.specTotalStock;
        param.specConfigs = adapter.activity.displayRings.get(position).specConfig;
        param.title = adapter.activity.displayRings.get(position).name;
        // The fields are filled as SpecificationParam names them: imageUrl receives the ring code
        // and imageName receives the ring id.
        param.imageUrl = adapter.activity.displayRings.get(position).code;
        param.imageName = adapter.activity.displayRings.get(position).id;
        param.subtitle = adapter.activity.displayRings.get(position).price;
        specIntent.putExtra("BUNDLE_KEY", param);
        adapter.activity.startActivityForResult(specIntent, 0);
        // The transition is applied right after starting the activity, so the picker slides in
        // from below.
        adapter.activity.overridePendingTransition(R.anim.activity_slip_up_in, 0);
    }
}
