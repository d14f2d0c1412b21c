/*
 * Opens CommodityDetailActivity for the product at a given position in the GlobalActivity's
 * product list, passing that product's code in the intent extras.
 */
package com.example.csmall.module.global;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.module.mall.CommodityDetailActivity;

class ProductClickListener implements View.OnClickListener {

    final ProductAdapter adapter;
    final int position;

    ProductClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(adapter.activity, CommodityDetailActivity.class);
        // The product is looked up by index when the tap happens. If the list has changed since
        // binding, whatever entry is now at that index is used.
        bundle.putString("BUNDLE_KEY_PARAM", adapter.activity.productList.get(position).code);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
