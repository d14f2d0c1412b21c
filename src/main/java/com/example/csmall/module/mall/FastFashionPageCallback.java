package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class FastFashionPageCallback extends com.b.a.c.a.d<String> {
    final FastFashion fashion;
    final int pageIndex;

    FastFashionPageCallback(final FastFashion fashion, final int index) {
        super();
        this.fashion = fashion;
        this.pageIndex = index;
    }

    @Override
    public void a(final com.b.a.b.b_2 exception, final String strMsg) {
        this.fashion.loadingView5.showError("");
        this.fashion.loadingView5.setOnClickListener(new FastFashionPageRetryListener(this));
    }

    @Override
    public void a(final com.b.a.c.i<String> response) {
        this.fashion.loadingView5.hide();

        this.fashion.productModel = JsonHelper.fromJson(response.a, ProductBaseModel.class);
        if (null != this.fashion.productModel && this.fashion.productModel.success && null != this.fashion.adapter) {
            this.fashion.adapter.setItems(this.fashion.productModel.data.productList);
            this.fashion.gridView.setAdapter(this.fashion.adapter);
            this.fashion.updateLoadMode(this.fashion.adapter, this.fashion.productModel.data, this.fashion.gridView);
        }

    }
}
