/*
 * Retry action for products: shows the loading view and requests the page at the current pageIndex
 * again, with the current page size.
 */
package com.example.csmall.module.global;

import android.view.View;

class ReloadProductClickListener implements View.OnClickListener {
    final GlobalActivity activity;

    ReloadProductClickListener(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingView.showLoading();

        activity.loadProducts(activity.pageIndex, activity.pageSize);
    }
}
