/*
 * Reloads the page stored in the failed SalePageCallback by calling the activity's loadProductPage
 * with that page number.
 */
package com.example.csmall.module.mall;

import android.view.View;

class SaleRetryPageClickListener implements View.OnClickListener {
    final SalePageCallback callback;


    SaleRetryPageClickListener(SalePageCallback pageCallback) {
        this.callback = pageCallback;
    }


    @Override
    public void onClick(View v) {
        callback.activity.loadProductPage(callback.page);
    }
}
