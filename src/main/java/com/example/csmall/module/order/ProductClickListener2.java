/*
 * Click listener set on every product row by ProductListAdapter; it keeps a reference to that
 * adapter.
 */
package com.example.csmall.module.order;

import android.view.View;

class ProductClickListener2 implements View.OnClickListener {
    final ProductListAdapter adapter;


    ProductClickListener2(ProductListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

    }

}
