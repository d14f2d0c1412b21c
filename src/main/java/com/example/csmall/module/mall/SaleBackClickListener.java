/*
 * Closes the sale screen by finishing SaleActivity on any click.
 */
package com.example.csmall.module.mall;

import android.view.View;

class SaleBackClickListener implements View.OnClickListener {
    final SaleActivity activity;


    SaleBackClickListener(SaleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
