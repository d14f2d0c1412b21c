/*
 * Opens CommodityDetailActivity for the product row that was tapped, passing its code in a Bundle
 * under BUNDLE_KEY_PARAM.
 */
package com.example.csmall.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.module.mall.CommodityDetailActivity;

class ProductClickListener implements View.OnClickListener {
    final ProductListAdapter adapter;

    ProductClickListener(ProductListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The code comes from the holder in the view's tag, not from the adapter's productCode
        // field, which holds whichever row was bound last.
        ProductViewHolder holder = (ProductViewHolder) v.getTag();
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(adapter.activity, CommodityDetailActivity.class);
        bundle.putString("BUNDLE_KEY_PARAM", holder.productCode);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
