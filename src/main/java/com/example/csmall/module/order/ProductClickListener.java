/*
 * Opens DiamondActivity when a diamond order row is tapped, putting the adapter's productCode in
 * the extras under "BUNDLE_KEY_PARAM". The host activity is reached through
 * adapter.fragment.fragment, both to build the intent and to start it.
 */
package com.example.csmall.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.module.mall.DiamondActivity;

class ProductClickListener implements View.OnClickListener {
    final DiamondOrderAdapter adapter;
 
    ProductClickListener(DiamondOrderAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.fragment.getActivity(), DiamondActivity.class);
        // Read at click time, so it is whatever code getView stored last.
        bundle.putString("BUNDLE_KEY_PARAM", adapter.productCode);
        intent.putExtras(bundle);
        adapter.fragment.fragment.getActivity().startActivity(intent);
    }
}
