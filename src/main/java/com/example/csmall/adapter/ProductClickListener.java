/*
 * Opens the product screen for the row it was built for: on click it looks up the item at its
 * stored position in the adapter's current list and passes that item's id to ActivityNavigator.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.model.mall.ProductBaseModel.ProductListItem;

class ProductClickListener implements View.OnClickListener {

    final ProductListAdapter adapter;
    final int position;

    ProductClickListener(ProductListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ProductListItem item = adapter.items.get(position);
        ActivityNavigator.switchOtherActivity(adapter.activity, "product", item.id);
    }

}
