/*
 * Retries the first sale-list fetch by calling fetchProductList on the activity reached through
 * the failed callback.
 */
package com.example.csmall.module.mall;

import android.view.View;

class SaleRetryClickListener implements View.OnClickListener {
    final SaleFirstPageCallback callback;


    SaleRetryClickListener(SaleFirstPageCallback fthis) {
        this.callback = fthis;
    }


    @Override
    public void onClick(View v) {
        callback.activity.fetchProductList();
    }
}
