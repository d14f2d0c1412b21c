/*
 * Opens RingActivity for one ring in the diamond screen's ring list, passing the ring's id and the
 * owning diamond's commodity code as extras.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.MyApplication;
import com.example.csmall.model.diamond.DiamondModel;

class RingItemClickListener implements View.OnClickListener {
    final RingListAdapter adapter;
    final DiamondModel.RingModel model;

    RingItemClickListener(final RingListAdapter adapter, final DiamondModel.RingModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        // The intent is built with the application context and launched from the adapter's
        // activity, which supplies the task.
        final Intent intent=new Intent(MyApplication.getInstance(), RingActivity.class);
        intent.putExtra("BUNDLE_KEY_PARAM", this.model.id);
        intent.putExtra("BUNDLE_KEY_PARAM_DIAMOND", this.adapter.activity.commodityCode);
        this.adapter.activity.startActivity(intent);
    }
}
