/*
 * Opens the product screen for one thumbnail in an open topic row, passing the adapter's activity
 * and the product id it was built with to ActivityNavigator.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.model.SpecialModel.DataList;

class SpecialProductClickListener implements View.OnClickListener {

    final SpecialAdapter adapter;
    final DataList item;

    SpecialProductClickListener(SpecialAdapter adapter, DataList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.switchOtherActivity(adapter.activity, "product", item.id);
    }
}
