/*
 * Forwards a tab selection to SaleActivity.loadProductPage, passing the tab index as the page
 * argument.
 */
package com.example.csmall.module.mall;

import com.example.csmall.ui.view.TabSelectListener;

class SaleSortListener implements TabSelectListener {
    final SaleActivity activity;


    SaleSortListener(SaleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTabSelected(int tabIndex) {
        activity.loadProductPage(tabIndex);
    }
}
