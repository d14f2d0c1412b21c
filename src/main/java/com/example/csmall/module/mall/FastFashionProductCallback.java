package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class FastFashionProductCallback extends com.b.a.c.a.d<String> {
    final FastFashion fashion;

    FastFashionProductCallback(final FastFashion fashion) {
        super();
        this.fashion = fashion;
    }


    @Override
    public void a(final com.b.a.c.i<String> response) {
        this.fashion.loadingView.hide();
        this.fashion.productModel = JsonHelper.fromJson(response.a, ProductBaseModel.class);
        if (null != this.fashion.productModel && this.fashion.productModel.success) {
            this.fashion.adapter.setItems(this.fashion.productModel.data.productList);
            this.fashion.adapter.notifyDataSetChanged();
            this.fashion.prizeItems = this.fashion.productModel.data.prizeList;
            this.fashion.tabSecond.setText(this.fashion.prizeItems.get(1).name);
            this.fashion.tabFirst.setText(this.fashion.prizeItems.get(0).name);
            this.fashion.updateLoadMode(this.fashion.adapter, this.fashion.productModel.data, this.fashion.gridView);
        }
    }

    @Override
    public void a(final com.b.a.b.b_2 exception, final String strMsg) {
        this.fashion.loadingView.showError("");
        this.fashion.loadingView.setOnClickListener(new FastFashionRetryListener(this));
    }
}
