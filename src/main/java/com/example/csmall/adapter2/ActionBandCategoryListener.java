/*
 * Opens CommodityListActivity for one band item when its row's navigation text is tapped, passing
 * the extra "key" as "b" and "value" as the item's objectId.
 */
package com.example.csmall.adapter2;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.model.ActtionBandModel;

class ActionBandCategoryListener implements View.OnClickListener {

    final ActtionBandModel.data data;
    final ActionBandAdapter adapter;

    ActionBandCategoryListener(ActionBandAdapter adapter, ActtionBandModel.data data) {
        super();
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        

        // The adapter's activity serves as the context, so the new screen starts on top of the
        // list's activity.
        Intent i = new Intent(adapter.activity, CommodityListActivity.class);
        i.putExtra("key", "b");
        i.putExtra("value", data.objectId);
        adapter.activity.startActivity(i);

    }

}
