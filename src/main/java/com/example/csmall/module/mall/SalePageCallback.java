package com.example.csmall.module.mall;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class SalePageCallback extends d<String> {
    final SaleActivity activity;
    final int page;


    SalePageCallback(SaleActivity saleActivity, int page) {
        this.activity = saleActivity;
        this.page = page;
    }

    @Override
    public void a(i<String> responseInfo) {
        activity.loadingView6.hide();
        activity.productModel = JsonHelper.fromJson(responseInfo.a, ProductBaseModel.class);
        if (activity.productModel != null && activity.productModel.success) {
            if (activity.gridAdapter != null) {
                activity.gridAdapter.setItems(activity.productModel.data.productList);
                activity.refreshGridView.setAdapter(activity.gridAdapter);
                activity.updateLoadMode(activity.gridAdapter, activity.productModel.data, activity.refreshGridView);
            }
        }
    }

    @Override
    public void a(b_2 e, String s) {
        activity.loadingView6.showError("");
        activity.loadingView6.setOnClickListener(new SaleRetryPageClickListener(this));
    }
}
